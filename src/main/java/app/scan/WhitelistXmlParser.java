package app.scan;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the whitelist part of the server's answer:
 * {@code <items><item package="..." sign="..."/>...</items>}, one item per package and
 * signature hash.
 */
final class WhitelistXmlParser {
	/** The (package, signature hash) pairs, in document order. */
	static List<StringPair> parse(InputStream in) throws XmlPullParserException, IOException {
		List<StringPair> entries = new ArrayList<StringPair>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
				String packageName = parser.getAttributeValue(null, "package");
				String signature = parser.getAttributeValue(null, "sign");
				if (packageName != null && signature != null) {
					entries.add(new StringPair(packageName, signature));
				}
			}
		}
		return entries;
	}
}
