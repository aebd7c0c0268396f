package app.backup;

import android.util.Xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlSerializer;

/**
 * Merges two plain (decompressed) backup files of the same type into one without duplicates.
 * The output may be one of the inputs.
 */
final class BackupMerger {
	private BackupMerger() {
	}

	/** SMS documents: one item per distinct date and body. */
	static void mergeSmsXml(String first, String second, String out) {
		try {
			List<BackupItem> items = new ArrayList<BackupItem>();
			Set<String> keys = new HashSet<String>();
			for (String path : new String[] { first, second }) {
				for (Object o : readSms(path)) {
					BackupItem item = (BackupItem) o;
					if (keys.add(item.date + "\n" + item.content)) {
						items.add(item);
					}
				}
			}
			writeSms(items, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Writes the items as an SMS backup document. */
	static void writeSms(List<BackupItem> items, String out) throws IOException {
		FileOutputStream fout = new FileOutputStream(out);
		try {
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(fout, "UTF-8");
			serializer.startDocument(null, Boolean.valueOf(true));
			serializer.startTag(null, SmsBackup.TAG_ROOT);
			for (BackupItem item : items) {
				serializer.startTag(null, SmsBackup.TAG_SMS);
				writeTag(serializer, SmsBackup.TAG_ADDRESS, item.name);
				writeTag(serializer, SmsBackup.TAG_PERSON, Long.toString(item.size));
				writeTag(serializer, SmsBackup.TAG_DATE, Long.toString(item.date));
				writeTag(serializer, SmsBackup.TAG_BODY, item.content);
				writeTag(serializer, SmsBackup.TAG_TYPE, Integer.toString(item.type));
				serializer.endTag(null, SmsBackup.TAG_SMS);
			}
			serializer.endTag(null, SmsBackup.TAG_ROOT);
			serializer.endDocument();
			serializer.flush();
		} finally {
			fout.close();
		}
	}

	private static void writeTag(XmlSerializer serializer, String tag, String text) throws IOException {
		if (text != null) {
			serializer.startTag(null, tag);
			serializer.text(text);
			serializer.endTag(null, tag);
		}
	}

	private static List readSms(String path) throws Exception {
		if (!new File(path).isFile() || new File(path).length() == 0) {
			return new ArrayList();
		}
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		BackupIndexParser parser = new BackupIndexParser();
		reader.setContentHandler(parser);
		InputStream in = new FileInputStream(path);
		try {
			reader.parse(new InputSource(in));
		} finally {
			in.close();
		}
		return parser.items;
	}

	/** vCard files: one BEGIN:VCARD..END:VCARD block per distinct text. */
	static void mergeVcardFiles(String first, String second, String out) {
		try {
			List<String> cards = new ArrayList<String>();
			Set<String> keys = new HashSet<String>();
			for (String path : new String[] { first, second }) {
				for (String card : readBlocks(path)) {
					if (keys.add(card)) {
						cards.add(card);
					}
				}
			}
			PrintWriter writer = new PrintWriter(out, "UTF-8");
			for (String card : cards) {
				writer.print(card);
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static List<String> readBlocks(String path) throws IOException {
		List<String> cards = new ArrayList<String>();
		if (!new File(path).isFile()) {
			return cards;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
		StringBuilder card = null;
		int depth = 0;
		String line;
		while ((line = reader.readLine()) != null) {
			if (line.trim().equalsIgnoreCase("BEGIN:VCARD")) {
				if (depth++ == 0) {
					card = new StringBuilder();
				}
			}
			if (card != null) {
				card.append(line).append("\r\n");
			}
			if (line.trim().equalsIgnoreCase("END:VCARD") && depth > 0 && --depth == 0) {
				cards.add(card.toString());
				card = null;
			}
		}
		reader.close();
		return cards;
	}

	/** Call logs: eight lines per call, one call per distinct number and date. */
	static void mergeRecordFiles(String first, String second, String out) {
		try {
			List<String[]> records = new ArrayList<String[]>();
			Set<String> keys = new HashSet<String>();
			for (String path : new String[] { first, second }) {
				if (!new File(path).isFile()) {
					continue;
				}
				BufferedReader reader = new BufferedReader(new FileReader(path));
				String[] record = new String[8];
				int index = 0;
				String line;
				while ((line = reader.readLine()) != null) {
					record[index++] = line;
					if (index == 8) {
						if (keys.add(record[0] + "\n" + record[1])) {
							records.add(record);
						}
						record = new String[8];
						index = 0;
					}
				}
				reader.close();
			}
			PrintWriter writer = new PrintWriter(out);
			for (String[] record : records) {
				for (String field : record) {
					writer.println(field);
				}
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
