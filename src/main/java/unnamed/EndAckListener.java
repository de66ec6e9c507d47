package unnamed;

/**
 * Controller status listener that runs the next queued task when status value 2 is received.
 */
final class EndAckListener implements StatusListener {
    final ImageSender sender;

    public EndAckListener(ImageSender imageSender) {
        this.sender = imageSender;
    }

    @Override
    public void onStatus(int status) {
        if (status == 2) {
            SuotaController controller2 = this.sender.controller;
            controller2.getConnectionState();
        }
    }
}
