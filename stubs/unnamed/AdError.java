// Stand-in for the ad SDK's ad error.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdError implements Parcelable {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    public static final Creator<AdError> CREATOR = new Creator<AdError>() {
        @Override
        public AdError createFromParcel(Parcel in) {
            return new AdError(in.readInt(), in.readString());
        }

        @Override
        public AdError[] newArray(int size) {
            return new AdError[size];
        }
    };
}
