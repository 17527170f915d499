/*
 * Carries an MMKV instance's mmap ID, its two ashmem file descriptors and its crypt key across a
 * Parcel, so another process can reopen the same shared-memory store. Writing puts the ID, the
 * data descriptor, the meta descriptor and the key in that order. CREATOR reads them back in the
 * same order, so the two must change together.
 */
package app.mmkv;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

public final class MmkvHandle implements Parcelable {
    public final String mmapId;
    /**
     * -1 marks no descriptor until a constructor sets one.
     */
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    /**
     * Reads all four values from a live MMKV instance.
     */
    public MmkvHandle(MMKV mmkv) {
        this.mmapId = mmkv.mmapID();
        this.ashmemFd = mmkv.ashmemFD();
        this.ashmemMetaFd = mmkv.ashmemMetaFD();
        this.cryptKey = mmkv.cryptKey();
    }

    public MmkvHandle(String mmapId, int ashmemFd, int ashmemMetaFd, String cryptKey) {
        this.mmapId = mmapId;
        this.ashmemFd = ashmemFd;
        this.ashmemMetaFd = ashmemMetaFd;
        this.cryptKey = cryptKey;
    }

    @Override
    public final int describeContents() {
        // 1 is CONTENTS_FILE_DESCRIPTOR, telling the system the parcel carries file descriptors.
        return 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        try {
            out.writeString(this.mmapId);
            // fromFd duplicates the raw descriptor and throws IOException if that fails.
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(this.ashmemFd);
            ParcelFileDescriptor pfdMeta = ParcelFileDescriptor.fromFd(this.ashmemMetaFd);
            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, so each ParcelFileDescriptor closes its
            // duplicate after writing and the handle's own descriptors stay open.
            int f = flags | 1;
            pfd.writeToParcel(out, f);
            pfdMeta.writeToParcel(out, f);
            // A missing crypt key is written as null, so the creator's readString stays in step.
            out.writeString(this.cryptKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<MmkvHandle> CREATOR = new Parcelable.Creator<MmkvHandle>() {

        @Override
        public final MmkvHandle createFromParcel(Parcel in) {
            String mmapId = in.readString();
            ParcelFileDescriptor pfd = ParcelFileDescriptor.CREATOR.createFromParcel(in);
            ParcelFileDescriptor pfdMeta = ParcelFileDescriptor.CREATOR.createFromParcel(in);
            String cryptKey = in.readString();
            if (pfd != null && pfdMeta != null) {
                // detachFd hands the received raw descriptors to the new handle, so the wrappers
                // no longer close them.
                return new MmkvHandle(mmapId, pfd.detachFd(), pfdMeta.detachFd(), cryptKey);
            }
            // A missing descriptor yields null rather than a half-filled handle.
            return null;
        }

        @Override
        public final MmkvHandle[] newArray(int size) {
            return new MmkvHandle[size];
        }
    };
}
