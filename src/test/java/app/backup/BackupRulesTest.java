package app.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class BackupRulesTest {

	static String write(String text) throws Exception {
		File file = File.createTempFile("backup", ".txt");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	static BackupItem sms(String address, long date, String body) {
		BackupItem item = new BackupItem();
		item.name = address;
		item.date = date;
		item.content = body;
		item.type = 1;
		return item;
	}

	/** A backup merged with the copy already on the card or server keeps one copy of each item. */
	@Test
	public void mergingWithTheStoredBackupKeepsOneCopyOfEachMessageCallAndContact() throws Exception {
		String card = write("");
		String now = write("");
		BackupMerger.writeSms(Arrays.asList(sms("0901", 1000L, "aGk="), sms("0902", 2000L, "b2s=")), card);
		BackupMerger.writeSms(Arrays.asList(sms("0902", 2000L, "b2s="), sms("0902", 2000L, "bm8="),
				sms("0903", 3000L, "aGk=")), now);
		BackupMerger.mergeSmsXml(now, card, now);
		BackupIndexParser parsed = new BackupIndexParser();
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		reader.setContentHandler(parsed);
		reader.parse(new InputSource(new FileInputStream(now)));
		StringBuilder kept = new StringBuilder();
		for (Object o : parsed.items) {
			BackupItem item = (BackupItem) o;
			kept.append(item.name).append(' ').append(item.date).append(' ').append(item.content).append(';');
		}
		assertEquals("0902 2000 b2s=;0902 2000 bm8=;0903 3000 aGk=;0901 1000 aGk=;", kept.toString());

		String cardCalls = write("0901\n1000\n1\n5\n0\nnull\nnull\nnull\n0902\n2000\n2\n0\n0\nnull\nnull\nnull\n");
		String nowCalls = write("0902\n2000\n2\n0\n0\nnull\nnull\nnull\n0902\n2500\n3\n0\n1\nnull\nnull\nnull\n");
		BackupMerger.mergeRecordFiles(nowCalls, cardCalls, nowCalls);
		assertEquals("0902\n2000\n2\n0\n0\nnull\nnull\nnull\n0902\n2500\n3\n0\n1\nnull\nnull\nnull\n"
				+ "0901\n1000\n1\n5\n0\nnull\nnull\nnull\n", read(nowCalls));

		String ann = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann\r\nEND:VCARD\r\n";
		String bob = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob\r\nEND:VCARD\r\n";
		String nowCards = write(ann + bob);
		BackupMerger.mergeVcardFiles(nowCards, write(bob + ann), nowCards);
		assertEquals(ann + bob, read(nowCards));
	}

	/** Compression is undone exactly, in place or into another file; a damaged file is refused and kept. */
	@Test
	public void compressedBackupFilesUnpackToTheSameBytesAndDamagedOnesAreRefused() throws Exception {
		String plain = "0901\n1000\nVi\u1ec7t\n";
		String file = write(plain);
		assertEquals(1, SmsBackup.compressFile(null, file, null));
		String copy = file + ".out";
		assertEquals(1, SmsBackup.decompressFile(null, file, copy));
		assertEquals(plain, read(copy));
		assertEquals(1, SmsBackup.decompressFile(null, file, null));
		assertEquals(plain, read(file));

		assertEquals(-1, SmsBackup.decompressFile(null, file, null));
		assertArrayEquals(plain.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(file).toPath()));
		assertEquals(-1, SmsBackup.decompressFile(null, file + ".missing", copy));
	}
}
