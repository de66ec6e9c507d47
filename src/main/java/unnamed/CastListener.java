package unnamed;

/** Hears the cast panel's clicks. */
public interface CastListener {}
