/*
 * Holds status texts for backup and restore. Each array has eight entries in the same language
 * order: entries 0 and 2 are English and entry 1 is Vietnamese. This shared order lets one index
 * pick a message from any array, so every array must keep the same length and order, or a lookup
 * could show the wrong language or fail.
 */
package app.backup;

public final class MessageStrings {
	/**
	 * Success text shown after a backup; entries 3 to 7 are in other languages and scripts.
	 */
	public static final String backupCompleteMessages[] = { "Backup complete",
			"Sao lưu thành công", "Backup complete", "การสำรองข้อมูลเสร็จสมบูรณ์",
			"बैकअप पूर्ण", "백업 완료", "احتياطية كاملة", "Cadangan lengkap" };

	/**
	 * Upload failure text; only the Vietnamese entry also tells the user to check the network and
	 * try again.
	 */
	public static final String uploadFailedMessages[] = {
			"Upload backup file failed!",
			"Lỗi khi upload file backup, hãy kiểm tra kết nối mạng và thực hiện lại!",
			"Upload backup file failed!",
			"ไฟล์สำรองข้อมูลดาวน์โหลดไม่ได้",
			"बैकअप फाइल अपलोड असफल!", "업로드 백업 파일에 실패했습니다.",
			"فشل تحميل ملف النسخ الاحتياطي!",
			"Pengiriman file cadangan gagal" };

	public static final String restoreSuccessMessages[] = {
			"Success in recovering data", "Phục hồi dữ liệu thành công",
			"Success in recovering data",
			"การฟื้นฟูข้อมูลประสบความสำเร็จแล้ว",
			"डाटा रिकवरी सफलता", "데이터를 성공적으로 복구되었습니다.",
			"نجاح استعادة البيانات", "Mengejar kembali data sukses" };

	/**
	 * Failure text for downloading backup files.
	 */
	public static final String downloadFailedMessages[] = {
			"Mistake occur when downloading backup files",
			"Lỗi xảy ra khi tải xuống file backup",
			"Mistake occur when downloading backup files",
			"ข้อผิดพลาดเกิดขึ้นเมื่อมีการดาวน์โหลด file backup",
			"बैकअप फाइल डाउनलोड करते समय त्रुटि हुई",
			"backup파일을 다운로드할 때 오류가 발생했습니다.",
			"حدث خطأ أثناء تنزيل ملف النسخ الاحتياطي",
			"Kesalahan ketika download file backup" };

	/**
	 * Progress text shown while data is fetched from the server.
	 */
	public static final String downloadingMessages[] = {
			"Downloading data from Acme Server",
			"Đang tải dữ liệu từ Acme Server",
			"Downloading data from Acme Server",
			"กำลังดาวน์โหลดข้อมูลจาก Acme Server",
			"Acme सर्वर से डेटा लोड", "Acme Server에서 데이터를 다운로드를 하고 있습니다.",
			"يتم تحميل البيانات من الخادم Acme",
			"Sedang download data dari Acme Server." };

	/**
	 * Text shown while backup files are rearranged and saved.
	 */
	public static final String arrangingFilesMessages[] = {
			"Arranging files and saving files",
			"Đang sắp xếp lại file sao lưu",
			"Arranging files and saving files",
			"กำลังอยู่การจัดแฟ้มสำรองเป็นลำดับใหม่",
			"बैकअप फ़ाइल छंटनी", "복사파일 정렬하고 있습니다.",
			"يتم تربيت ملف النسخ الاحتياطي",
			"Sedang menyusun kembali file tersampin." };
	
	/**
	 * In this array and the ones after it, only entry 1 is translated and the other entries repeat
	 * the English text, so adding a language means writing new text in every array.
	 */
	public static final String backupSmsMessages[] = {
		"Backup SMS",
		"Sao lưu tin nhắn",
		"Backup SMS",
		"Backup SMS",
		"Backup SMS",
		"Backup SMS",
		"Backup SMS",
		"Backup SMS"
	}; 
	
	public static final String backupContactMessages[] = {
		"Backup contact",
		"Sao lưu danh bạ",
		"Backup contact",
		"Backup contact",
		"Backup contact",
		"Backup contact",
		"Backup contact",
		"Backup contact"
	}; 
	
	public static final String backupCallLogMessages[] = {
		"Backup callog",
		"Sao lưu nhật ký cuộc gọi",
		"Backup callog",
		"Backup callog",
		"Backup callog",
		"Backup callog",
		"Backup callog",
		"Backup callog"
	}; 
	
	/**
	 * Text shown before a restore begins.
	 */
	public static final String restorePreparingMessages[] = {
		"Preparing for data restore...",
		"Chuẩn bị phục hồi...",
		"Preparing for data restore...",
		"Preparing for data restore...",
		"Preparing for data restore...",
		"Preparing for data restore...",
		"Preparing for data restore...",
		"Preparing for data restore..."
	}; 
	
	/**
	 * Separate success and failure texts follow for the memory card and server targets.
	 */
	public static final String backupSdCardCompleteMessages[] = {
		"Backup SDCard complete",
		"Sao lưu lên thẻ nhớ thành công",
		"Backup SDCard complete",
		"Backup SDCard complete",
		"Backup SDCard complete",
		"Backup SDCard complete",
		"Backup SDCard complete",
		"Backup SDCard complete"
	}; 
	
	public static final String backupServerCompleteMessages[] = {
		"Backup server complete",
		"Sao lưu lên server thành công",
		"Backup server complete",
		"Backup server complete",
		"Backup server complete",
		"Backup server complete",
		"Backup server complete",
		"Backup server complete"
	}; 
	
	public static final String backupSdCardFailedMessages[] = {
		"Backup SDCard not complete",
		"Sao lưu lên thẻ nhớ thất bại",
		"Backup SDCard not complete",
		"Backup SDCard not complete",
		"Backup SDCard not complete",
		"Backup SDCard not complete",
		"Backup SDCard not complete",
		"Backup SDCard not complete"
	}; 
	
	public static final String backupServerFailedMessages[] = {
		"Backup server not complete",
		"Sao lưu lên server thất bại",
		"Backup server not complete",
		"Backup server not complete",
		"Backup server not complete",
		"Backup server not complete",
		"Backup server not complete",
		"Backup server not complete"
	}; 
}
