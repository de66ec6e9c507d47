package unnamed;

/**
 * What a {@link Trigger} calls back when it fires; {@link ClientDeathRecipient} is the one kind,
 * and TriggerEvaluator reaches its client callback through it.
 */
public interface TriggerCallback {
}
