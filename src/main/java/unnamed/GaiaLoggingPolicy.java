package unnamed;

/** Implementation of the {@link BooleanFlag} which determines if Gaia logging is enabled. */
public final class GaiaLoggingPolicy implements BooleanFlag
{
   public GaiaLoggingPolicy(GConfigManager gconfig)
   {
      this.gconfig = gconfig;
   }

   @Override
   public boolean isGaiaLoggingEnabled()
   {
      // Read on every call, so flag changes apply without rebuilding the policy.
      return this.gconfig.resolver.getBoolean("gaia_logging_enabled");
   }

   public final GConfigManager gconfig;
}
