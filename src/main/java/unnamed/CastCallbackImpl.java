package unnamed;

/** The media-router callback whose registration keeps cast discovery on. */
public final class CastCallbackImpl extends CastCallback {}
