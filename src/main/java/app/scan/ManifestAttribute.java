/*
 * Reads one attribute record from the binary manifest: a namespace entry, a name and a value
 * string, then a type word and a raw int. The type decides the final value: three known codes give
 * an id string, a string looked up by index, or a decimal number. Any other code gives a hex pair.
 */
package app.scan;

import java.io.IOException;

public final class ManifestAttribute {
    private LabelPair namespace;
    String name;
    String value;

    public ManifestAttribute(StringTableReader reader) throws IOException {
        this.namespace = reader.readEntry();
        this.name = reader.readString();
        this.value = reader.readString();
        int type = reader.readInt();
        int raw = reader.readInt();
        switch (type) {
        case 16777224:
            // A raw value of 255 gives "@+id/0x000000FF".
            this.value = String.format("@+id/0x%08X", raw);
            break;
        case 50331656:
            this.value = reader.getString(raw);
            break;
        case 268435464:
            this.value = Integer.toString(raw);
            break;
        default:
            // Type 16 with raw 1 gives "(0x00000010/0x00000001)".
            this.value = String.format("(0x%08X/0x%08X)", type, raw);
            break;
        }
    }

    @Override
    public final String toString() {
        return String.format("%s%s=\"%s\"", this.namespace, this.name, this.value);
    }
}
