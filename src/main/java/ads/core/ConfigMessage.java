package ads.core;

import java.util.Objects;

public final class ConfigMessage extends GeneratedMessageLite
        implements ConfigMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage cfg = new ConfigMessage();
        DEFAULT_INSTANCE = cfg;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, cfg);
    }

    private int bitField0;
    private Header header;
    private int flags;
    private ProtobufList items;
    private ByteString unknownFields;
    private ByteString extraBytes;
    private byte memoizedIsInitialized;

    public ConfigMessage() {
        this.memoizedIsInitialized = 2;
        this.items = ProtobufArrayList.EMPTY_LIST;
        ByteString empty = ByteString.EMPTY;
        this.unknownFields = empty;
        this.extraBytes = empty;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addItem(ConfigMessage cfg, Item item) {
        Objects.requireNonNull(item);
        ProtobufList list = cfg.items;
        if (!list.isMutable()) {
            cfg.items = GeneratedMessageLite.mutableCopy(list);
        }
        cfg.items.add(item);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                            return null;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new ConfigMessageBuilder(null);
                    }
                } else {
                    return new ConfigMessage();
                }
            } else {
                // schema description handed to the message runtime
                Object[] objs = new Object[] {"", "", "", Item.class, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
            }
        } else {
            byte m = this.memoizedIsInitialized;
            return Byte.valueOf(m);
        }
    }
}
