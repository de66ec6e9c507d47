/*
 * Turns a recorded monitoring event into a ContentValues row with the columns name, type, message,
 * data and created_at, matching the PRIMES_EVENTS table. toContentValues picks one payload from
 * the event's flag bits, builds a readable name and message for it, and uses the three private
 * formatters for sizes and durations. Missing sub-messages are replaced by their DEFAULT_INSTANCE,
 * so fields read as defaults rather than throwing. The only shared state is the read-only
 * EVENT_LABELS map, built once at class load.
 */
package unnamed;

import android.content.ContentValues;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PrimesEventFormatter {
  /**
   * Labels for three event codes; get returns null for any other code, which the internal-stats
   * branch then handles.
   */
  static final Map EVENT_LABELS;

  static {
    Map enumMap = new EnumMap(PrimesEventCode.class);
    enumMap.put(PrimesEventCode.PRIMES_INITIALIZED, "Primes Initialized");
    enumMap.put(PrimesEventCode.PRIMES_CRASH_MONITORING_INITIALIZED, "Primes Crash Monitor Initialized");
    enumMap.put(PrimesEventCode.PRIMES_FIRST_ACTIVITY_LAUNCHED, "Primes First Activity Launched");
    EVENT_LABELS = Collections.unmodifiableMap(enumMap);
  }

  /**
   * The custom name (bit 0x10000) takes priority over the plain event name (bit 4). A branch below
   * may override either or fill in a default.
   */
  public static ContentValues toContentValues(PrimesEvent primesEvent) {
    String name;
    if (primesEvent != null) {
      int nameFlags = primesEvent.flags;
      if ((0x10000 & nameFlags) != 0) {
        name = primesEvent.customEventName;
      } else if ((nameFlags & 4) != 0) {
        name = primesEvent.eventName;
      } else {
        name = null;
      }
    } else {
      // Giving a null event a non-null name keeps it away from the final fallback, which would
      // call toString on it.
      name = "NULL";
    }
    EventType eventType = EventType.UNKNOWN;
    String message = "";
    if (primesEvent == null) {
      message = "FIXME: Null event sent.";
    } else {
      // Each bit of flags marks which payload the event carries.
      int flags = primesEvent.flags;
      // Bits are tested in a fixed order and the first match wins: flags with both 8 and 1 set are
      // treated as a timer event only.
      if ((flags & 8) != 0) {
        eventType = EventType.TIMER;
        if (name == null) {
          name = "Unknown timer event name";
        }
        TimerEvent timerEvent = primesEvent.timerEvent == null ? TimerEvent.DEFAULT_INSTANCE : primesEvent.timerEvent;
        message = "Duration: " + formatDuration(Long.valueOf(timerEvent.durationMs));
      } else if ((flags & 1) != 0) {
        eventType = EventType.MEMORY;
        MemoryEvent memoryEvent = primesEvent.memoryEvent == null ? MemoryEvent.DEFAULT_INSTANCE : primesEvent.memoryEvent;
        // Levels 0 and 1 keep the name chosen earlier; if that was null, the event falls through
        // to "Unknown Event".
        int level = MemoryLevel.forNumber(memoryEvent.level);
        if (level != 0 && level != 1) {
          int code = MemoryLevel.forNumber(memoryEvent.level);
          if (code == 0) {
            code = 1;
          }
          // The level is shifted down by one, so level 2 gives 1 ("App Created"), level 3 gives
          // "App to Background", and level 7 gives "Unknown memory code 6".
          code--;
          switch (code) {
            case 1:
              name = "App Created";
              break;
            case 2:
              name = "App to Background";
              break;
            case 3:
              name = "App to Foreground";
              break;
            case 4:
              name = "App in Background for 10 sec";
              break;
            case 5:
              name = "App in Foreground for 10 sec";
              break;
            default:
              name = "Unknown memory code " + Integer.toString(code);
              break;
          }
        }
        ProcessStats processStats = memoryEvent.processStats == null ? ProcessStats.DEFAULT_INSTANCE : memoryEvent.processStats;
        MemoryPss memoryPss = processStats.pss;
        if (memoryPss == null) {
          memoryPss = MemoryPss.DEFAULT_INSTANCE;
        }
        // The total always sums dalvik PSS, native PSS and other PSS, whether or not their
        // presence bits are set.
        String totalPss = formatKilobytes(Integer.valueOf(memoryPss.dalvikPss + memoryPss.nativePss + memoryPss.otherPss));
        // Each part is shown only when its presence bit is set; otherwise formatKilobytes prints
        // "null".
        String dalvikPss = formatKilobytes((memoryPss.bitField0 & 1) != 0 ? Integer.valueOf(memoryPss.dalvikPss) : null);
        String dalvikDirty = formatKilobytes((memoryPss.bitField0 & 8) != 0 ? Integer.valueOf(memoryPss.dalvikPrivateDirty) : null);
        String nativePss = formatKilobytes((memoryPss.bitField0 & 2) != 0 ? Integer.valueOf(memoryPss.nativePss) : null);
        String nativeDirty = formatKilobytes((memoryPss.bitField0 & 0x10) != 0 ? Integer.valueOf(memoryPss.nativePrivateDirty) : null);
        String otherPss = formatKilobytes((memoryPss.bitField0 & 4) != 0 ? Integer.valueOf(memoryPss.otherPss) : null);
        String otherDirty = formatKilobytes((memoryPss.bitField0 & 0x20) != 0 ? Integer.valueOf(memoryPss.otherPrivateDirty) : null);
        message = "Total PSS: " + totalPss + ", Dalvik PSS: " + dalvikPss + ", Dalvik Dirty: " + dalvikDirty
            + ", Native PSS: " + nativePss + ", Native Dirty: " + nativeDirty + ", Other PSS: " + otherPss
            + ", Other Dirty: " + otherDirty;
      } else if ((flags & 0x40) != 0) {
        eventType = EventType.CRASH;
        if (name == null) {
          name = "Crash";
        }
        CrashEvent crashEvent = primesEvent.crashEvent == null ? CrashEvent.DEFAULT_INSTANCE : primesEvent.crashEvent;
        if (!crashEvent.crashed) {
          message = "FIXME: Crash event without crash";
        } else {
          CrashDetails crashDetails = crashEvent.crashDetails == null ? CrashDetails.DEFAULT_INSTANCE : crashEvent.crashDetails;
          if ((crashDetails.flags & 1) != 0) {
            ProcessInfo processInfo = crashDetails.processInfo == null ? ProcessInfo.DEFAULT_INSTANCE : crashDetails.processInfo;
            message = "Crashed in process " + processInfo.processName;
          } else {
            message = "Crashed";
          }
        }
      } else if ((flags & 0x20) != 0) {
        eventType = EventType.NETWORK;
        if (name == null) {
          name = "Network event";
        }
        NetworkEvent networkEvent = primesEvent.networkEvent == null ? NetworkEvent.DEFAULT_INSTANCE : primesEvent.networkEvent;
        // An empty request list keeps the placeholder message, and the name set above stays.
        if (networkEvent.requests.size() <= 0) {
          message = "FIXME: network event without network usage";
        } else {
          List list = networkEvent.requests;
          int size = list.size();
          NetworkResponse netResponse = null;
          long downloaded = 0L;
          long uploaded = 0L;
          long latency = 0L;
          // Bytes are summed over all requests. The RPC status and the latency come from the last
          // request that carries them.
          for (int index = 0; index < size; index++) {
            NetworkRequest networkRequest = (NetworkRequest) list.get(index);
            if ((networkRequest.flags & 0x200000) != 0) {
              netResponse = networkRequest.rpcStatus;
              if (netResponse == null) {
                netResponse = NetworkResponse.DEFAULT_INSTANCE;
              }
            }
            int requestFlags = networkRequest.flags;
            if ((requestFlags & 0x40) != 0) {
              downloaded += (long) networkRequest.bytesDownloaded;
            }
            if ((requestFlags & 0x80) != 0) {
              uploaded += (long) networkRequest.bytesUploaded;
            }
            if ((requestFlags & 8) != 0) {
              latency = networkRequest.latencyMs;
            }
          }
          // The URL comes from the first request only: host overrides fullUrl, which overrides
          // url.
          NetworkRequest firstRequest = (NetworkRequest) list.get(0);
          String url;
          if ((4 & firstRequest.flags) != 0) {
            url = firstRequest.url;
          } else {
            url = null;
          }
          if ((firstRequest.flags & 0x40000) != 0) {
            url = firstRequest.fullUrl;
          }
          if ((firstRequest.flags & 2) != 0) {
            url = firstRequest.host;
          }
          String rpcPart;
          if (netResponse != null) {
            rpcPart = "RPC Status Code: " + netResponse.statusCode + ", ";
          } else {
            rpcPart = "";
          }
          String downloadPart;
          if (downloaded <= 0L) {
            downloadPart = "";
          } else {
            downloadPart = "Downloaded: " + formatBytes(Long.valueOf(downloaded)) + ", ";
          }
          // message is still empty here, so it becomes just the upload part or stays empty before
          // the final join.
          if (uploaded > 0L) {
            message = "Uploaded: " + formatBytes(Long.valueOf(uploaded)) + ", ";
          }
          // For example status 0, 2048 bytes down, nothing up and 1500 ms latency give "RPC Status
          // Code: 0, Downloaded: 2 KB, Latency: 1.5 s".
          message = rpcPart + downloadPart + message + "Latency: " + formatDuration(Long.valueOf(latency));
          if (url != null) {
            message = message + ", URL: " + url;
          }
        }
      } else if ((flags & 0x80) != 0) {
        eventType = EventType.PRIMES_INTERNAL;
        PrimesStats primesStats = primesEvent.primesStats == null ? PrimesStats.DEFAULT_INSTANCE : primesEvent.primesStats;
        // An unrecognised number maps to UNKNOWN.
        PrimesEventCode eventCode = PrimesEventCode.forNumber(primesStats.eventCode);
        if (eventCode == null) {
          eventCode = PrimesEventCode.UNKNOWN;
        }
        // A known code takes its label from EVENT_LABELS, which is null for codes not in the map.
        // The mini heap dump details are read only when the code is UNKNOWN.
        if (eventCode != PrimesEventCode.UNKNOWN) {
          name = (String) EVENT_LABELS.get(eventCode);
        } else if ((primesStats.flags & 4) != 0) {
          // Calibration status (bit 4) is checked before heap dump info (bit 2); if neither is
          // set, name and message stay as they were.
          MiniHeapDumpStats miniHeapDumpStats = primesStats.miniHeapDumpStats == null ? MiniHeapDumpStats.DEFAULT_INSTANCE : primesStats.miniHeapDumpStats;
          if ((4 & miniHeapDumpStats.flags) != 0) {
            CalibrationStatus calibrationStatus = miniHeapDumpStats.calibrationStatus == null ? CalibrationStatus.DEFAULT_INSTANCE : miniHeapDumpStats.calibrationStatus;
            message = "Sample count: " + calibrationStatus.sampleCount;
            name = "Mini Heap Dump Calibration Status";
          } else if ((miniHeapDumpStats.flags & 2) != 0) {
            MiniHeapDumpInfo miniHeapDumpInfo = miniHeapDumpStats.miniHeapDumpInfo == null ? MiniHeapDumpInfo.DEFAULT_INSTANCE : miniHeapDumpStats.miniHeapDumpInfo;
            // A converted code of 0 is treated as 1, so after the decrement both 0 and 1 print as
            // "Error:0".
            int errorCode = 1;
            int converted = ErrorCodeConverter.convertCode(miniHeapDumpInfo.errorCode);
            if (converted != 0) {
              errorCode = converted;
            }
            errorCode--;
            message = "Error:" + Integer.toString(errorCode) + ", " + "Serialized size:" + miniHeapDumpInfo.serializedSize;
            name = "Mini Heap Dump Event";
          }
        }
        // Covers known codes without a label as well as UNKNOWN stats that carry no mini heap dump
        // data.
        if (name == null) {
          name = "Unknown Primes Stats event " + String.valueOf(eventCode);
        }
      } else if ((flags & 0x800) != 0) {
        eventType = EventType.JANK;
        JankStats jankStats = primesEvent.jankStats == null ? JankStats.DEFAULT_INSTANCE : primesEvent.jankStats;
        Object[] args = new Object[4];
        args[0] = jankStats.jankyFrameCount;
        args[1] = jankStats.totalFrameCount;
        args[2] = formatDuration((long) jankStats.maxFrameRenderTime);
        args[3] = formatDuration((long) jankStats.totalRecordingTime);
        // Locale.US keeps the %d numbers free of locale-specific digits or grouping.
        message = String.format(Locale.US, "Janky frame count: %d, Total number of rendered frames: %d, Maximum frame render time: %s, Total recording time: %s", args);
      } else if ((flags & 0x200) != 0) {
        eventType = EventType.BATTERY;
        BatteryEvent batteryEvent = primesEvent.batteryEvent == null ? BatteryEvent.DEFAULT_INSTANCE : primesEvent.batteryEvent;
        BatteryStats batteryStats = batteryEvent.batteryStats == null ? BatteryStats.DEFAULT_INSTANCE : batteryEvent.batteryStats;
        BatteryState state = BatteryState.forNumber(batteryStats.state);
        String phase;
        // Only FOREGROUND_TO_BACKGROUND counts as a background measurement; every other state,
        // including unknown, is labelled foreground.
        if ((state == null ? BatteryState.UNKNOWN : state) != BatteryState.FOREGROUND_TO_BACKGROUND) {
          phase = "Foreground";
        } else {
          phase = "Background";
        }
        name = "Battery - " + phase + " measurement";
        Object[] args = new Object[2];
        Long duration;
        // Without bit 0x40 the duration is null and prints as "null".
        if ((batteryStats.flags & 0x40) != 0) {
          duration = batteryStats.durationMs;
        } else {
          duration = null;
        }
        args[0] = formatDuration(duration);
        CpuUsage cpuUsage = batteryStats.cpuUsage;
        if (cpuUsage == null) {
          cpuUsage = CpuUsage.DEFAULT_INSTANCE;
        }
        int cpuFlags = cpuUsage.flags;
        // Only the CPU averages whose presence bits are set are added into the total.
        double cpuTotal = 0.0;
        if ((cpuFlags & 0x40000) != 0) {
          cpuTotal += cpuUsage.averageUserCpu;
        }
        if ((cpuFlags & 0x80000) != 0) {
          cpuTotal += cpuUsage.averageSystemCpu;
        }
        // For example user 3.0 plus system 1.5 over 3 samples gives 1.50. A sampleCount of 0
        // yields NaN or Infinity from the double division rather than an exception.
        args[1] = cpuTotal / (double) cpuUsage.sampleCount;
        // %% prints a literal percent sign after the value.
        message = String.format(Locale.US, "duration: %s, avgCpu: %.2f %%", args);
      } else if ((0x20000 & flags) != 0) {
        eventType = EventType.CPU;
        // CPU, trace and StrictMode events store the sub-message's toString as the message, with a
        // fixed name.
        message = (primesEvent.cpuEvent == null ? CpuEvent.DEFAULT_INSTANCE : primesEvent.cpuEvent).toString();
        name = "CPU Usage";
      } else if ((0x8000 & flags) != 0) {
        eventType = EventType.TRACE;
        message = (primesEvent.traceEvent == null ? TraceEvent.DEFAULT_INSTANCE : primesEvent.traceEvent).toString();
        name = "Trace";
      } else if ((flags & 0x40000) != 0) {
        eventType = EventType.CPU_PROFILING;
        CpuProfilingEvent cpuProfile = primesEvent.cpuProfile == null ? CpuProfilingEvent.DEFAULT_INSTANCE : primesEvent.cpuProfile;
        Object[] args = new Object[5];
        args[0] = cpuProfile.bufferSize;
        args[1] = formatDuration((long) cpuProfile.actualDuration);
        args[2] = formatDuration((long) cpuProfile.scheduledDuration);
        args[3] = cpuProfile.samplingFrequency;
        args[4] = cpuProfile.samplesPerEpoch;
        message = String.format(Locale.US, "Method trace sample - bufferSize: %s,  actual duration: %s, scheduled duration: %s, sampling frequency: %s, samples per epoch: %s", args);
        name = "CPU Profiling";
      } else if ((0x2000000 & flags) != 0) {
        eventType = EventType.STRICT_MODE;
        message = (primesEvent.strictModeEvent == null ? StrictModeEvent.DEFAULT_INSTANCE : primesEvent.strictModeEvent).toString();
        name = "StrictMode";
      }
    }
    // Reached only for a non-null event that no branch named, for example one with no payload bit
    // and no event name; its whole toString replaces the message.
    if (name == null) {
      message = primesEvent.toString();
      name = "Unknown Event";
    }
    ContentValues contentValues = new ContentValues();
    contentValues.put("name", name);
    // Stored as the enum's ordinal, so reordering EventType changes what existing rows mean.
    contentValues.put("type", Integer.valueOf(eventType.ordinal()));
    contentValues.put("message", message);
    if (primesEvent != null) {
      // The full serialized event is kept as a blob next to the readable summary.
      contentValues.put("data", primesEvent.toByteArray());
    } else {
      contentValues.putNull("data");
    }
    // Wall-clock milliseconds at formatting time, not the time the event occurred.
    contentValues.put("created_at", Long.valueOf(new Date().getTime()));
    return contentValues;
  }

  /**
   * The input is already in kilobytes, so 1024 gives "1 MB" and 2048 gives "2 MB"; null prints
   * "null".
   */
  private static String formatKilobytes(Integer num) {
    if (num == null) {
      return "null";
    }
    // Up to two decimals with no trailing zeros, so 1536 KB gives "1.5 MB".
    DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    if (num.intValue() < 1024) {
      String valueOf = String.valueOf(num);
      int length = String.valueOf(valueOf).length();
      return new StringBuilder(length + 3).append(valueOf).append(" KB").toString();
    } else if (num.intValue() < 1048576) {
      return decimalFormat.format(((float) num.intValue()) / 1024.0f) + " MB";
    } else {
      return decimalFormat.format(((float) num.intValue()) / 1048576.0f) + " GB";
    }
  }

  /**
   * Uses binary steps: 1536 gives "1.5 KB" and 1048576 gives "1 MB". Unlike the other formatters
   * it has no null check, so callers pass computed totals.
   */
  private static String formatBytes(Long l) {
    DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    if (l.longValue() < 1024) {
      String valueOf = String.valueOf(l);
      int length = String.valueOf(valueOf).length();
      return new StringBuilder(length + 2).append(valueOf).append(" B").toString();
    } else if (l.longValue() < 1048576) {
      return decimalFormat.format(((float) l.longValue()) / 1024.0f) + " KB";
    } else {
      if (l.longValue() < 1073741824) {
        return decimalFormat.format(((float) l.longValue()) / 1048576.0f) + " MB";
      }
      // The float division keeps roughly seven significant digits, which is enough for two
      // decimals.
      return decimalFormat.format(((float) l.longValue()) / 1.07374182E9f) + " GB";
    }
  }

  /**
   * Picks the largest unit under which the value reaches 1: 999 gives "999 ms", 1500 gives "1.5 s"
   * and 90000 gives "1.5 m". Negative values stay in milliseconds.
   */
  private static String formatDuration(Long l) {
    if (l == null) {
      return "null";
    }
    DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    if (l.longValue() < 1000) {
      String valueOf = String.valueOf(l);
      int length = String.valueOf(valueOf).length();
      return new StringBuilder(length + 3).append(valueOf).append(" ms").toString();
    } else if (l.longValue() < 60000) {
      return decimalFormat.format(((float) l.longValue()) / 1000.0f) + " s";
    } else {
      // Values from one hour upward are shown in hours, for example 5400000 gives "1.5 h".
      if (l.longValue() < 3600000) {
        return decimalFormat.format(((float) l.longValue()) / 60000.0f) + " m";
      }
      return decimalFormat.format(((float) l.longValue()) / 3600000.0f) + " h";
    }
  }
}
