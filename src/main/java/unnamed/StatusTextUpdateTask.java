package unnamed;

/** Runnable called to update the status text in an OTA progress screen. */
final class StatusTextUpdateTask implements Runnable {

	StatusTextUpdateTask(OtaProgressFragment fragment, String text) {
    
		this.fragment = fragment;
		this.text = text;
	}
  
	@Override
	public final void run() {
  	  
		// Skipped while statusText is null, before onCreateView has run.
		if(this.fragment.statusText != null) {
			this.fragment.statusText.setText(this.text);
		}
	}
  
  private OtaProgressFragment fragment;
  
  private String text;
  
}
