/*
 * Sleeps the given milliseconds; an interrupt ends the sleep early and is swallowed.
 */
package unnamed;

class Sleeper {
    Sleeper() {
    }

    public void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
        }
    }
}
