package app.scan;

/**
 * Texts for the scan screens: scan technology options, manual scan options, the auto protect
 * report, the stop confirmation and the recommendation popup. Every array holds eight entries in
 * the same slot order (0 English, 1 Vietnamese, 2 English again, 3 Thai, 4 Hindi, 5 Korean,
 * 6 Arabic, 7 Indonesian), so one language index picks the same language in all of them.
 */
public final class BrandStrings {
	/**
	 * Labels of the scan technology checkboxes and the title of their panel.
	 */
	public static final String autoProtectText[] = { "Auto Protect",
			"Tự động bảo vệ", "Auto Protect", "ป้องกันอัตโนมัติ",
			"स्वचालित सुरक्षा", "자동 보호", "الحماية التلقائية",
			"Perlindungan Otomatis" };

	public static final String smartScanText[] = { "Smart Scan",
			"Quét thông minh", "Smart Scan", "สแกนอัจฉริยะ",
			"स्मार्ट स्कैन", "스마트 검사", "الفحص الذكي",
			"Pemindaian Cerdas" };

	public static final String cloudScanText[] = { "Cloud Scan",
			"Quét đám mây", "Cloud Scan", "สแกนบนคลาวด์",
			"क्लाउड स्कैन", "클라우드 검사", "الفحص السحابي",
			"Pemindaian Cloud" };

	public static final String sdcardScanText[] = { "SD Card Scan",
			"Quét thẻ nhớ", "SD Card Scan", "สแกนการ์ด SD",
			"SD कार्ड स्कैन", "SD 카드 검사", "فحص بطاقة SD",
			"Pemindaian Kartu SD" };

	public static final String deepScanText[] = { "Deep Scan",
			"Quét chuyên sâu", "Deep Scan", "สแกนเชิงลึก",
			"गहन स्कैन", "정밀 검사", "الفحص العميق",
			"Pemindaian Mendalam" };

	public static final String scanTechnologyTitle[] = { "Scan Technology",
			"Công nghệ quét", "Scan Technology", "เทคโนโลยีการสแกน",
			"स्कैन तकनीक", "검사 기술", "تقنيات الفحص",
			"Teknologi Pemindaian" };

	/**
	 * The main screen's second scan mode. Choosing it opens the manual option screen.
	 */
	public static final String scanInstalledText[] = { "Custom scan",
			"Quét tùy chọn", "Custom scan", "สแกนแบบกำหนดเอง",
			"कस्टम स्कैन", "사용자 지정 검사", "فحص مخصص",
			"Pemindaian kustom" };

	public static final String scanAdvancedText[] = { "Advanced scan",
			"Quét nâng cao", "Advanced scan", "สแกนขั้นสูง",
			"उन्नत स्कैन", "고급 검사", "فحص متقدم",
			"Pemindaian lanjutan" };

	/**
	 * Shown beside the advanced scan box only while no valid Pro license is active.
	 */
	public static final String scanAdvancedNote[] = { "(Pro version only)",
			"(Chỉ có trong bản Pro)", "(Pro version only)",
			"(เฉพาะเวอร์ชัน Pro)", "(केवल Pro संस्करण में)",
			"(Pro 버전 전용)", "(متوفر في إصدار Pro فقط)",
			"(Hanya versi Pro)" };

	/**
	 * The manual option screen: its title and the two choices.
	 */
	public static final String manualScanTitles[] = { "Choose what to scan",
			"Chọn mục cần quét", "Choose what to scan",
			"เลือกสิ่งที่ต้องการสแกน", "चुनें कि क्या स्कैन करना है",
			"검사할 항목 선택", "اختر ما تريد فحصه",
			"Pilih yang akan dipindai" };

	public static final String scanSdCardLabels[] = { "Scan memory card",
			"Quét thẻ nhớ", "Scan memory card",
			"สแกนการ์ดหน่วยความจำ", "मेमोरी कार्ड स्कैन करें",
			"메모리 카드 검사", "فحص بطاقة الذاكرة",
			"Pindai kartu memori" };

	public static final String scanInstalledAppsLabels[] = {
			"Scan installed applications",
			"Quét ứng dụng đã cài đặt",
			"Scan installed applications",
			"สแกนแอปพลิเคชันที่ติดตั้ง",
			"इंस्टॉल किए गए एप्लिकेशन स्कैन करें",
			"설치된 애플리케이션 검사", "فحص التطبيقات المثبتة",
			"Pindai aplikasi terpasang" };

	/**
	 * Title of the summary report shown when a scan ends.
	 */
	public static final String reportTitles[] = { "Scan report",
			"Báo cáo quét", "Scan report", "รายงานการสแกน",
			"स्कैन रिपोर्ट", "검사 보고서", "تقرير الفحص",
			"Laporan pemindaian" };

	/**
	 * The stop confirmation: the question, the button that stops and the button that goes on.
	 */
	public static final String stopScanTitleLabels[] = {
			"Do you want to stop scanning?",
			"Bạn có muốn dừng quét không?",
			"Do you want to stop scanning?",
			"คุณต้องการหยุดการสแกนหรือไม่",
			"क्या आप स्कैन रोकना चाहते हैं?",
			"검사를 중지하시겠습니까?", "هل تريد إيقاف الفحص؟",
			"Apakah Anda ingin menghentikan pemindaian?" };

	public static final String stopScanContinueLabels[] = { "Stop scan",
			"Dừng quét", "Stop scan", "หยุดสแกน", "स्कैन रोकें",
			"검사 중지", "إيقاف الفحص", "Hentikan pemindaian" };

	public static final String stopScanSkipLabels[] = { "Keep scanning",
			"Tiếp tục quét", "Keep scanning", "สแกนต่อ",
			"स्कैन जारी रखें", "계속 검사", "متابعة الفحص",
			"Lanjutkan pemindaian" };

	/**
	 * Auto protect report line: prefix + ", " + detectedAs + " " + threat name.
	 */
	public static final String reportPrefixes[] = {
			"According to the scan results", "Theo kết quả quét",
			"According to the scan results", "จากผลการสแกน",
			"स्कैन परिणामों के अनुसार", "검사 결과에 따르면",
			"وفقًا لنتائج الفحص", "Berdasarkan hasil pemindaian" };

	public static final String detectedAsTexts[] = {
			"this application is identified as",
			"ứng dụng này được xác định là",
			"this application is identified as",
			"แอปพลิเคชันนี้ถูกระบุว่าเป็น",
			"इस एप्लिकेशन की पहचान इस रूप में हुई है:",
			"이 애플리케이션은 다음으로 탐지되었습니다:",
			"تم تحديد هذا التطبيق على أنه",
			"aplikasi ini teridentifikasi sebagai" };

	/**
	 * Follows the application name on its own line when the installed app is clean.
	 */
	public static final String safeAppMessages[] = {
			"This application is safe.", "Ứng dụng này an toàn.",
			"This application is safe.", "แอปพลิเคชันนี้ปลอดภัย",
			"यह एप्लिकेशन सुरक्षित है।", "이 애플리케이션은 안전합니다.",
			"هذا التطبيق آمن.", "Aplikasi ini aman." };

	public static final String uninstallLabels[] = { "Uninstall",
			"Gỡ cài đặt", "Uninstall", "ถอนการติดตั้ง",
			"अनइंस्टॉल करें", "제거", "إلغاء التثبيت", "Uninstal" };

	/**
	 * Shown in parentheses under the threat name when the license has expired.
	 */
	public static final String licenseTypeNotes[] = {
			"Removal requires a Pro license",
			"Cần giấy phép Pro để gỡ bỏ",
			"Removal requires a Pro license",
			"ต้องใช้ใบอนุญาต Pro เพื่อลบ",
			"हटाने के लिए Pro लाइसेंस आवश्यक है",
			"제거하려면 Pro 라이선스가 필요합니다",
			"تتطلب الإزالة ترخيص Pro",
			"Penghapusan memerlukan lisensi Pro" };

	/**
	 * The expired license caution is joined from six pieces in this order, with the highlight in
	 * bold: opening, body, lead, highlight, follow-up, closing. Each piece carries the spaces
	 * needed at its joins.
	 */
	public static final String noLicenseCautionOpenings[] = { "Warning: ",
			"Cảnh báo: ", "Warning: ", "คำเตือน: ", "चेतावनी: ",
			"경고: ", "تحذير: ", "Peringatan: " };

	public static final String noLicenseCautionBodies[] = {
			"your license has expired, so this threat cannot be removed right now. ",
			"giấy phép của bạn đã hết hạn nên hiện chưa thể gỡ bỏ mối đe dọa này. ",
			"your license has expired, so this threat cannot be removed right now. ",
			"ใบอนุญาตของคุณหมดอายุแล้ว จึงยังไม่สามารถลบภัยคุกคามนี้ได้ ",
			"आपका लाइसेंस समाप्त हो गया है, इसलिए अभी इस खतरे को हटाया नहीं जा सकता। ",
			"라이선스가 만료되어 지금은 이 위협을 제거할 수 없습니다. ",
			"انتهت صلاحية ترخيصك، لذا لا يمكن إزالة هذا التهديد الآن. ",
			"lisensi Anda telah kedaluwarsa, sehingga ancaman ini belum dapat dihapus. " };

	public static final String noLicenseCautionLeads[] = {
			"To remove it, please ", "Để gỡ bỏ, vui lòng ",
			"To remove it, please ", "หากต้องการลบ โปรด",
			"इसे हटाने के लिए कृपया ", "제거하려면 ",
			"لإزالته، يرجى ", "Untuk menghapusnya, silakan " };

	public static final String noLicenseCautionHighlights[] = {
			"renew your Pro license", "gia hạn giấy phép Pro",
			"renew your Pro license", "ต่ออายุใบอนุญาต Pro",
			"अपना Pro लाइसेंस नवीनीकृत करें", "Pro 라이선스를 갱신하세요",
			"تجديد ترخيص Pro", "perpanjang lisensi Pro Anda" };

	public static final String noLicenseCautionFollowUps[] = {
			". Once renewed,", ". Sau khi gia hạn,", ". Once renewed,",
			" เมื่อต่ออายุแล้ว", "। नवीनीकरण के बाद", ". 갱신하면",
			". بعد التجديد،", ". Setelah diperpanjang," };

	public static final String noLicenseCautionClosings[] = {
			" your phone will be fully protected again.",
			" điện thoại của bạn sẽ lại được bảo vệ đầy đủ.",
			" your phone will be fully protected again.",
			" โทรศัพท์ของคุณจะได้รับการปกป้องอย่างเต็มที่อีกครั้ง",
			" आपका फ़ोन फिर से पूरी तरह सुरक्षित रहेगा।",
			" 휴대폰이 다시 완전히 보호됩니다.",
			" سيصبح هاتفك محميًا بالكامل مرة أخرى.",
			" ponsel Anda akan kembali terlindungi sepenuhnya." };

	/**
	 * The recommendation popup: its title, the message shown before a scan when the phone is
	 * offline, and the general advice of the standalone recommendation screen.
	 */
	public static final String recommendTitles[] = { "Recommendation",
			"Khuyến nghị", "Recommendation", "คำแนะนำ", "सुझाव",
			"권장 사항", "توصية", "Rekomendasi" };

	public static final String recommendMessage[] = {
			"Your phone is not connected to the Internet, so Cloud Scan cannot check applications online. For the best results, turn on Wi-Fi or mobile data. The scan will start when you close this message.",
			"Điện thoại của bạn chưa kết nối Internet nên tính năng Quét đám mây không thể kiểm tra ứng dụng trực tuyến. Để có kết quả tốt nhất, hãy bật Wi-Fi hoặc dữ liệu di động. Quá trình quét sẽ bắt đầu khi bạn đóng thông báo này.",
			"Your phone is not connected to the Internet, so Cloud Scan cannot check applications online. For the best results, turn on Wi-Fi or mobile data. The scan will start when you close this message.",
			"โทรศัพท์ของคุณไม่ได้เชื่อมต่ออินเทอร์เน็ต จึงไม่สามารถใช้การสแกนบนคลาวด์ตรวจสอบแอปพลิเคชันทางออนไลน์ได้ เพื่อผลลัพธ์ที่ดีที่สุด โปรดเปิด Wi-Fi หรือข้อมูลมือถือ การสแกนจะเริ่มขึ้นเมื่อคุณปิดข้อความนี้",
			"आपका फ़ोन इंटरनेट से कनेक्ट नहीं है, इसलिए क्लाउड स्कैन एप्लिकेशन की ऑनलाइन जाँच नहीं कर सकता। सर्वोत्तम परिणामों के लिए Wi-Fi या मोबाइल डेटा चालू करें। यह संदेश बंद करने पर स्कैन शुरू हो जाएगा।",
			"휴대폰이 인터넷에 연결되어 있지 않아 클라우드 검사로 애플리케이션을 온라인에서 확인할 수 없습니다. 최상의 결과를 위해 Wi-Fi 또는 모바일 데이터를 켜세요. 이 메시지를 닫으면 검사가 시작됩니다.",
			"هاتفك غير متصل بالإنترنت، لذا لا يمكن للفحص السحابي التحقق من التطبيقات عبر الإنترنت. للحصول على أفضل النتائج، شغّل Wi-Fi أو بيانات الجوال. سيبدأ الفحص عند إغلاق هذه الرسالة.",
			"Ponsel Anda tidak terhubung ke Internet, sehingga Pemindaian Cloud tidak dapat memeriksa aplikasi secara online. Untuk hasil terbaik, aktifkan Wi-Fi atau data seluler. Pemindaian akan dimulai saat Anda menutup pesan ini." };

	public static final String recommendDetails[] = {
			"For the best protection, keep your phone connected to the Internet so Cloud Scan can check new applications, and scan your phone regularly.",
			"Để được bảo vệ tốt nhất, hãy giữ điện thoại kết nối Internet để tính năng Quét đám mây có thể kiểm tra các ứng dụng mới, và quét điện thoại thường xuyên.",
			"For the best protection, keep your phone connected to the Internet so Cloud Scan can check new applications, and scan your phone regularly.",
			"เพื่อการป้องกันที่ดีที่สุด โปรดเชื่อมต่ออินเทอร์เน็ตไว้เสมอเพื่อให้การสแกนบนคลาวด์ตรวจสอบแอปพลิเคชันใหม่ได้ และสแกนโทรศัพท์ของคุณเป็นประจำ",
			"सर्वोत्तम सुरक्षा के लिए अपने फ़ोन को इंटरनेट से जोड़े रखें ताकि क्लाउड स्कैन नए एप्लिकेशन की जाँच कर सके, और अपने फ़ोन को नियमित रूप से स्कैन करें।",
			"최상의 보호를 위해 클라우드 검사가 새 애플리케이션을 확인할 수 있도록 휴대폰을 인터넷에 연결해 두고, 정기적으로 휴대폰을 검사하세요.",
			"للحصول على أفضل حماية، أبقِ هاتفك متصلاً بالإنترنت ليتمكن الفحص السحابي من التحقق من التطبيقات الجديدة، وافحص هاتفك بانتظام.",
			"Untuk perlindungan terbaik, biarkan ponsel Anda tetap terhubung ke Internet agar Pemindaian Cloud dapat memeriksa aplikasi baru, dan pindai ponsel Anda secara berkala." };
}
