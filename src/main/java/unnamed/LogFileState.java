package unnamed;

import java.io.File;
import java.io.FileOutputStream;

/**
 * State of a log file and the stream writing to it.
 */
public final class LogFileState {

  public boolean enabled;

  public File logFile;

  public FileOutputStream logStream;

  /**
   * Starts disabled, with no file and no stream.
   */
  public LogFileState() {
    this.enabled = false;
    this.logFile = null;
    this.logStream = null;
  }
}
