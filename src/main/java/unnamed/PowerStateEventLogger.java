/*
 * Logs how long the device spends in each power state. setState closes the current interval when
 * the state changes, measuring it with the uptime and elapsed-realtime clocks. logStateDuration
 * writes each duration into a reusable capture-event builder and hands that builder to the event
 * sink. The -1 field values mean no state has been seen yet.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

final class PowerStateEventLogger {
	final EventLogger sink;
	final CaptureEventBuilder builder;
	int state;
	long uptimeStart;
	long elapsedStart;

	public PowerStateEventLogger(EventLogger sink) {
		this.state = -1;
		this.uptimeStart = -1;
		this.elapsedStart = -1;
		this.sink = sink;
		// The builder is created once and reused; each log call replaces its zoneState in place.
		this.builder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

		ZoneStateBuilder zoneBuilder = (ZoneStateBuilder) ZoneState.defaultInstance.createBuilder();
		TimedReading reading = TimedReading.defaultInstance;
		zoneBuilder.copyOnWrite();
		ZoneState instance = (ZoneState) zoneBuilder.instance;
		reading.getClass();
		instance.reading = reading;
		instance.kind |= 1;

		CaptureEventBuilder captureBuilder = builder;
		captureBuilder.copyOnWrite();
		CaptureEventProto proto = (CaptureEventProto) captureBuilder.instance;
		ZoneState zone = (ZoneState) zoneBuilder.build();
		zone.getClass();
		proto.zoneState = zone;
		// The same bit is set in bitField0 whenever zoneState is assigned, both here and in
		// logStateDuration.
		proto.bitField0 |= 536870912;
		Log.i("PowerStateEventLogger", "Created PowerStateEventLogger");
	}

	/**
	 * Calling this with the current state again changes nothing and keeps the running interval, so
	 * only changes are logged.
	 */
	public final void setState(int state) {
		// Any value other than 0 or 1 is treated as state 2
		if (state != 0) {
			if (state == 1) {
				// no op
			} else {
				state = 2;
			}
		} else {
			state = 0;
		}

		int existing = this.state;
		if (state != existing) {
			// The first call finds -1, so it logs nothing and only starts timing.
			if (existing != -1) {
				long uptimeNow = SystemClock.uptimeMillis();
				long uptimeBegin = this.uptimeStart;
				long uptimeDelta = uptimeNow - uptimeBegin;
				long elapsedNow = SystemClock.elapsedRealtime();
				long elapsedBegin = this.elapsedStart;
				long elapsedDelta = elapsedNow - elapsedBegin;
				int previous = this.state;
				// Previous states 0, 1 and 2 are logged under codes 2, 3 and 4.
				switch (previous) {
					case 0: {
						logStateDuration(2, uptimeDelta);
						break;
					}
					case 1: {
						logStateDuration(3, uptimeDelta);
						break;
					}
					case 2: {
						logStateDuration(4, uptimeDelta);
						// Time spent in deep sleep is not counted by the uptime clock
						long sleepDelta = elapsedDelta - uptimeDelta;
						// For example, an elapsed delta of 10,000 ms and an uptime delta of 7,000
						// ms log 3,000 ms under code 5. With no sleep, nothing extra is logged.
						boolean noSleep = sleepDelta == 0;
						if (!noSleep) {
							logStateDuration(5, sleepDelta);
						}
						break;
					}
				}
			}
			this.state = state;
			this.uptimeStart = SystemClock.uptimeMillis();
			this.elapsedStart = SystemClock.elapsedRealtime();
		}
	}

	final void logStateDuration(int level, long durationMillis) {
		CaptureEventBuilder captureBuilder = this.builder;
		ZoneState current = ((CaptureEventProto) captureBuilder.instance).zoneState;
		if (current == null) {
			current = ZoneState.defaultInstance;
		}
		ZoneStateBuilder zoneBuilder = (ZoneStateBuilder) current.toBuilder();

		TimedReadingBuilder builder2 = (TimedReadingBuilder) TimedReading.defaultInstance.createBuilder();
		builder2.copyOnWrite();
		TimedReading reading = (TimedReading) builder2.instance;
		// The stored level is one less than the code passed in, so code 2 is stored as 1.
		reading.level = level - 1;
		reading.kind |= 1;
		builder2.copyOnWrite();
		TimedReading reading2 = (TimedReading) builder2.instance;
		reading2.kind |= 2;
		// The duration is multiplied by 1,000,000 before it is stored, so 250 ms becomes
		// 250,000,000.
		reading2.timestampMillis = 1000000L * durationMillis;
		zoneBuilder.copyOnWrite();
		ZoneState instance = (ZoneState) zoneBuilder.instance;
		TimedReading reading3 = (TimedReading) builder2.build();
		reading3.getClass();
		instance.reading = reading3;
		instance.kind |= 1;

		ZoneState zone = (ZoneState) zoneBuilder.build();
		captureBuilder = this.builder;
		captureBuilder.copyOnWrite();
		CaptureEventProto proto = (CaptureEventProto) captureBuilder.instance;
		zone.getClass();
		proto.zoneState = zone;
		proto.bitField0 |= 536870912;

		this.sink.log(DaydreamEventType.STANDALONE_POWER_STATE, this.builder);
	}
}
