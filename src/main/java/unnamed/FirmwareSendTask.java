package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

/** Runnable to start sending firmware to the controller. */
public final class FirmwareSendTask implements Runnable {
	
	public FirmwareSendTask(OtaService paramOtaService, FirmwareImage paramFirmwareImage)
	{
		this.service = paramOtaService;
		this.firmware = paramFirmwareImage;
	}
	
	@Override
	public final void run() {
		// Stays false unless every step queues and setStateAndRun(1) accepts; any false path ends
		// the OTA with status 4.
		boolean success = false;
		
		Log.i(OtaService.TAG, "Connected to controller, initiating OTA transfer.");
		// otaState 1 is set before queuing, even if sending then fails.
		this.service.otaState = 1;
		SuotaDriver driver = this.service.otaController;
		FirmwareImage fw = this.firmware;
		driver.checkQueue();
		
		// Sending needs an idle driver; leftover queued work makes this attempt fail.
		if (driver.taskQueue.isEmpty()) {
			driver.progress[0] = 0;
			driver.taskQueue.add(new MemoryTypeCallable(driver));
			driver.disconnectGatt();
			driver.taskQueue.add(new SuotaSetupCallable(driver));
			
			FirmwareBlockSender sender = new FirmwareBlockSender(driver, fw);
			
			// Queue every block in turn, then the finishing step
			int index = 0;
			while (true) {
				boolean sendOk;
				if (index < sender.firmware.blocks.length) {
					boolean blockOk;
					
					if (index >= sender.firmware.blocks.length) {
						String tag = SuotaDriver.TAG3;
						int blockCount = sender.firmware.blocks.length;
						Log.e(tag, new StringBuilder(70).append("Block index out of bounds: ").append(index).append(". Total block count: ").append(blockCount).toString());
						blockOk = false;
					}
					else {
						sender.driver.taskQueue.add(new BlockStartCallable(sender));
						
						int i1;
						if (index == sender.firmware.blocks.length - 1) {
							// Size is 240 for every block but the last, which gets firmware size %
							// 240, e.g. 1000 gives 40.
							i1 = sender.firmware.size % 240;
						}
						else {
							i1 = 240;
						}
						
						// A size step is queued only when the size changes, normally once at the
						// start and once before the last block.
						if (i1 != sender.lastChunkSize) {
							sender.driver.taskQueue.add(new BlockSizeCallable(sender, i1));
							sender.lastChunkSize = i1;
						}
						
						for (byte[] chunk : sender.firmware.blocks[index]) {
							sender.driver.taskQueue.add(new ChunkCallable(sender, chunk));
						}
						
						// Reports the share of blocks queued, e.g. index 2 of 8 gives 0.25; false
						// stops queuing.
						blockOk = sender.reportProgress((float)index / (float)sender.firmware.blocks.length);
					}
					
					if (blockOk) {
						index += 1;
						continue;
					}
					sendOk = false;
				}
				else {
					// The finishing step is queued after all blocks and reports 1.0.
					sender.driver.taskQueue.add(new FinishCallable(sender));
					sendOk = sender.reportProgress(1.0F);
				}
				
				if (sendOk) {
					success = driver.setStateAndRun(1);
				}
				break;
			}
			
		}
		else {
			Log.e(SuotaDriver.TAG3, "sendFirmware() called when an operation is already in progress.");
		}
		
		if (!success) {
			this.service.finishOta(4);
		}
	}
	
	private OtaService service;
	
	private FirmwareImage firmware;
}
