/*
 * Immutable diary record created only through SpamRecordBuilder. The constructor copies the
 * builder's fields and precomputes formattedTime from the millisecond time. It decodes content
 * only when encodedContent starts with "b@s3", Base64-decoding the rest of the string. Any other
 * value, including an empty one, gives an empty content.
 */
package bms.spam;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SpamRecord {
    private SpamRecord(SpamRecordBuilder builder) {
        id = builder.id;
        type = builder.type;
        contactId = builder.contactId;
        number = builder.number;
        time = builder.time;
        encodedContent = builder.encodedContent;
        flag = builder.flag;
        formattedTime = formatTime(time);
        if (encodedContent != null && encodedContent.length() != 0
                && encodedContent.startsWith("b@s3")) {
            String content_text = encodedContent.substring("b@s3".length());
            // The decoded bytes are turned into text with the platform's default charset.
            content = new String(Base64.decode(content_text, Base64.NO_WRAP));
        } else {
            content = "";
        }
    }

    SpamRecord(SpamRecordBuilder builder, byte unused) {
        this(builder);
    }

    public final int type;
    public final long contactId;
    public final String number;
    public final long time;
    public final String encodedContent;
    public final int flag;
    final String formattedTime;
    final String content;
    final long id;

    private static String formatTime(long time) {
        String result = "";
        try {
            // The pattern puts the time before day/month/year and uses the default locale and time
            // zone. Any exception leaves the empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy",
                    Locale.getDefault());
            result = sdf.format(new Date(time));
        } catch (Exception ex) {
        }
        return result;
    }
}
