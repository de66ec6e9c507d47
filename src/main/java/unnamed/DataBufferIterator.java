/*
 * Forward-only iterator over any DataBufferInterface that fetches each element by position through
 * get().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DataBufferIterator implements Iterator {
	protected final DataBufferInterface buffer;
	protected int position;

	public DataBufferIterator(DataBufferInterface buffer) {
		this.buffer = (DataBufferInterface) Checks2.checkNotNull(buffer);
		// Starting one before the first row lets the first next() advance to position 0.
		this.position = -1;
	}

	@Override
	public final boolean hasNext() {
		// The count is re-read on every call. For a count of 3 it yields positions 0, 1 and 2; for
		// a count of 0 it is exhausted at once.
		return this.position < this.buffer.getCount() - 1;
	}

	@Override
	public final Object next() {
		if (!this.hasNext()) {
			int i = this.position;
			throw new NoSuchElementException("Cannot advance the iterator beyond " + i);
		} else {
			DataBufferInterface source = this.buffer;
			++this.position;
			return source.get(this.position);
		}
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
	}
}
