/*
 * Points at one row of a DataHolder and reads that row's account name. The constructor checks the
 * row against the holder's h and finds its window from the start rows in g. getAccountName then
 * takes the column index for "account_name" from c and reads the row from that window in d. Two
 * references are equal only with the same row, the same window and the identical holder instance.
 */
package unnamed;

import android.database.CursorIndexOutOfBoundsException;
import android.database.CursorWindow;

import com.google.android.gms.common.data.DataHolder;

import java.util.Arrays;

public final class DataBufferRef implements AccountNameSource {
	public int windowIndex;
	protected final DataHolder dataHolder;
	protected int row;

	public DataBufferRef(DataHolder holder, int rowNumber) {
		this.dataHolder = (DataHolder) Checks2.checkNotNull(holder);
		boolean inRange = rowNumber >= 0 && rowNumber < this.dataHolder.h;
		Checks2.checkArgument(inRange);
		this.row = rowNumber;
		DataHolder owner = this.dataHolder;
		int position = this.row;
		boolean stillInRange = position >= 0 && position < owner.h;
		Checks2.checkArgument(stillInRange);

		// Locate the window whose start offset precedes the row.
		int index;
		// For g = [0, 10]: row 5 stops at index 1 because 5 < 10, then steps back to 0. Row 12
		// never stops, so index ends at 2.
		for(index = 0; index < owner.g.length; ++index) {
			if (position < owner.g[index]) {
				--index;
				break;
			}
		}

		// Running off the end means the row is in the last window, so 2 becomes 1 in the example.
		// With an empty g the result is -1.
		this.windowIndex = index == owner.g.length ? index - 1 : index;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof DataBufferRef) {
			DataBufferRef that = (DataBufferRef)other;
			// The holder is compared by identity. Identical holders always hash alike, so this
			// agrees with hashCode.
			return Checks2.objectsEqual(that.row, this.row) && Checks2.objectsEqual(that.windowIndex, this.windowIndex) && that.dataHolder == this.dataHolder;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{this.row, this.windowIndex, this.dataHolder});
	}

	@Override
	public final String getAccountName() {
		DataHolder dataHolder = this.dataHolder;
		int rowIndex = this.row;
		int window = this.windowIndex;
		// The column must be registered in c, and a() must be false, before the row bounds are
		// even checked.
		if (dataHolder.c != null && dataHolder.c.containsKey("account_name")) {
			if (dataHolder.a()) {
				throw new IllegalArgumentException("Buffer is closed.");
			} else if (rowIndex >= 0 && rowIndex < dataHolder.h) {
				CursorWindow cursorWindow = dataHolder.d[window];
				int column = dataHolder.c.getInt("account_name");
				return cursorWindow.getString(rowIndex, column);
			} else {
				throw new CursorIndexOutOfBoundsException(rowIndex, dataHolder.h);
			}
		} else {
			throw new IllegalArgumentException("No such column: account_name");
		}
	}
}
