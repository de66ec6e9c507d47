/*
 * Read-only row view over a DataHolder. The count comes from the holder's h, and each position
 * becomes a fresh DataBufferRef. Iteration walks the positions through DataBufferIterator, and
 * both close and release close the holder.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public final class DataBuffer implements DataBufferInterface, Releasable {
	protected final DataHolder dataHolder;

	public DataBuffer(DataHolder dataHolder) {
		this.dataHolder = dataHolder;
	}

	@Override
	public final int getCount() {
		return this.dataHolder.h;
	}

	@Override
	public final Object get(int position) {
		// Each call makes a new reference, so two calls for the same row give equal but distinct
		// objects. An out-of-range position fails the reference's argument check.
		return new DataBufferRef(this.dataHolder, position);
	}

	@Override
	public final void release() {
		this.dataHolder.close();
	}

	@Override
	public final Iterator iterator() {
		return new DataBufferIterator(this);
	}

	@Override
	public final void close() {
		this.release();
	}
}
