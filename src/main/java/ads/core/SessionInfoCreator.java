package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    public SessionInfoCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> format = null, session = null;
        boolean whitelist = false, localService = false,
                queryPackages = false, activeSession = false;
        int traceLevel = SafeParcelReader.beginObjectHeader(parcel);
        String logTag = null;
        String suggestionPackage = null;
        while (parcel.dataPosition() < traceLevel) {
            int fieldId = parcel.readInt();
            switch ((char) fieldId) {
                case 2:
                    logTag = SafeParcelReader.createString(parcel, fieldId);
                    break;
                case 3:
                    suggestionPackage = SafeParcelReader.createString(parcel, fieldId);
                    break;
                case 4:
                    whitelist = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 5:
                    localService = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 6:
                    format = SafeParcelReader.createStringList(parcel, fieldId);
                    break;
                case 7:
                    queryPackages = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 8:
                    activeSession = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 9:
                    session = SafeParcelReader.createStringList(parcel, fieldId);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldId);
            }
        }
        SafeParcelReader.finishObjectHeader(parcel, traceLevel);
        SessionInfo session2 = new SessionInfo(logTag, suggestionPackage,
                whitelist, localService, format, queryPackages, activeSession,
                session);
        return session2;
    }

}
