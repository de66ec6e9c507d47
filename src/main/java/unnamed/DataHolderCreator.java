/*
 * Rebuilds a DataHolder from a parcel of id-tagged fields. It then fills the lookup state the rest
 * of the code reads: c maps each entry of b to its column index, g holds the first row of each
 * cursor window, and h holds the total row count.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int end = ParcelReader.readHeader(in);
		String[] string = null;
		CursorWindow[] cursorWindow = null;
		Bundle bundle = null;
		int version = 0;
		int statusCode = 0;
		// Field ids are 1000 for version, 1 for the string array, 2 for the cursor windows, 3 for
		// the status code and 4 for the bundle. Unknown ids are skipped, and absent fields keep
		// their defaults.
		while (in.dataPosition() < end) {
			final int param = in.readInt();
			switch (ParcelReader.getFieldId(param)) {
				case 1000:
					version = ParcelReader.readInt(in, param);
					continue;
				case 1:
					string = ParcelReader.readStringArray(in, param);
					continue;
				case 2:
					cursorWindow = (CursorWindow[]) ParcelReader.readTypedArray(in, param, CursorWindow.CREATOR);
					continue;
				case 3:
					statusCode = ParcelReader.readInt(in, param);
					continue;
				case 4:
					bundle = ParcelReader.readBundle(in, param);
					continue;
				default:
					ParcelReader.skipField(in, param);
			}
		}

		ParcelReader.ensureAtEnd(in, end);
		final DataHolder holder = new DataHolder(version, string, cursorWindow, statusCode, bundle);
		holder.c = new Bundle();

		for(int column = 0; column < holder.b.length; ++column) {
			// If b repeats an entry, the last index wins, because putInt overwrites.
			holder.c.putInt(holder.b[column], column);
		}

		// Record the first row of each window and the total row count.
		holder.g = new int[holder.d.length];
		int rowCount = 0;
		for(int index = 0; index < holder.d.length; ++index) {
			holder.g[index] = rowCount;
			int startPosition = holder.d[index].getStartPosition();
			// Rows a window shares with the ones before it are counted once. A window starting at
			// 0 with 10 rows gives 10. A next window starting at 8 with 5 rows adds 5 - (10 - 8) =
			// 3, giving 13, and g becomes [0, 10].
			rowCount += holder.d[index].getNumRows() - (rowCount - startPosition);
		}

		holder.h = rowCount;
		return holder;
	}

	@Override
	public final Object[] newArray(int size) {
		return new DataHolder[size];
	}
}
