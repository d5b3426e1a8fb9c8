package ads.core;

public abstract class FieldMerger {
    public abstract Object newBuilder();

    public abstract Object finishBuilder(Object builder);

    public abstract void storeInt(Object message, int number, int value);

    public abstract void storeLong(Object message, int number, long value);

    public abstract void storeFixed64(Object message, int number, long value);

    public abstract void storeBytes(Object message, int number, ByteString value);

    public abstract void storeMessage(Object message, int number, Object value);

    public abstract void clearMessage(Object message);

    public abstract Object toImmutable(Object message);

    public abstract void mergeInto(Object source, Object target);

    public abstract void writeTo(Object input, ProtoWriter writer);

    public abstract Object copyOf(Object builder);

    public abstract Object mergeValues(Object a, Object b);

    public abstract boolean isFieldAvailable(ProtoReader input);

    public abstract void copyInto(Object source, Object target);

    public abstract int computeSize(Object value);

    public abstract int computeHash(Object message);

    public final boolean mergeField(Object builder, ProtoReader input) {
        int tag = input.tag;
        int fieldNumber = tag >>> 3;
        // the low three bits of the tag hold the wire type
        switch (tag & 7) {
            case 0:
                storeLong(builder, fieldNumber, input.readVarint64());
                return true;
            case 1:
                storeFixed64(builder, fieldNumber, input.readFixed64());
                return true;
            case 2:
                ByteString buffer = input.readBytes();
                storeBytes(builder, fieldNumber, buffer);
                return true;
            case 3:
                Object groupBuilder = newBuilder();
                // the group has to be closed by the matching end-group tag
                int tracker = fieldNumber << 3 | 4;
                while (true) {
                    int t = input.readTag();
                    if (t == 2147483647 || !mergeField(groupBuilder, input)) {
                        break;
                    }
                }
                if (tracker != input.tag) {
                    throw ProtoUtil.invalidEndTag();
                }
                finishBuilder(groupBuilder);
                storeMessage(builder, fieldNumber, groupBuilder);
                return true;
            case 4:
                return false;
            case 5:
                storeInt(builder, fieldNumber, input.readInt32());
                return true;
            default:
                throw new InvalidProtocolException();
        }
    }
}
