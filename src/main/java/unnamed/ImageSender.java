/*
 * Holds the state shared by the queued tasks of one sendFirmware transfer: the chunked image, the
 * last block size written and the last logged progress.
 */
package unnamed;

/**
 * Wrapper class for the state of an image transfer operation.
 */
final class ImageSender {
    final SuotaController controller;
    public final ChunkedPayload image;
    /**
     * Starts at 0 and a block size is never 0, so the first block always gets a size write.
     */
    public int lastBlockSize;
    public float progress;
    public final StatusListener statusListener = new EndAckListener(this);

    public ImageSender(SuotaController suotaController, ChunkedPayload chunkedPayload) {
        this.controller = suotaController;
        this.progress = 0;
        this.image = chunkedPayload;
    }

    /**
     * Appends a wait for the block's acknowledgement and, behind it, the progress report that runs
     * once that acknowledgement arrives.
     */
    public final void queueProgress(float progress) {
        this.controller.taskQueue.add(new WaitAckTask(this));
        this.controller.taskQueue.add(new ProgressTask(this, progress));
    }
}
