package app.main;

/**
 * Texts of every screen and message, one array per text. Every array holds eight entries in the
 * same slot order (0 English, 1 Vietnamese, 2 English again, 3 Thai, 4 Hindi, 5 Korean, 6 Arabic,
 * 7 Indonesian), so one language index picks the same language in all of them.
 */
public final class LocalizedStrings {
	public static final String accessibilityServiceSteps[] = {
			"Step 2: Turn on the accessibility service of the app. Tap Activate, choose the app in the Accessibility list and switch it on.",
			"Bước 2: Bật dịch vụ trợ năng của ứng dụng. Nhấn Kích hoạt, chọn ứng dụng trong danh sách Trợ năng và bật lên.",
			"Step 2: Turn on the accessibility service of the app. Tap Activate, choose the app in the Accessibility list and switch it on.",
			"ขั้นตอนที่ 2: เปิดบริการการช่วยการเข้าถึงของแอป แตะ เปิดใช้งาน เลือกแอปในรายการการช่วยการเข้าถึง แล้วเปิดใช้",
			"चरण 2: ऐप की एक्सेसिबिलिटी सेवा चालू करें। सक्रिय करें पर टैप करें, एक्सेसिबिलिटी सूची में ऐप चुनें और उसे चालू करें।",
			"2단계: 앱의 접근성 서비스를 켜세요. 활성화를 누르고 접근성 목록에서 앱을 선택한 뒤 켜세요.",
			"الخطوة 2: شغّل خدمة إمكانية الوصول للتطبيق. اضغط على تفعيل، واختر التطبيق من قائمة إمكانية الوصول ثم شغّله.",
			"Langkah 2: Nyalakan layanan aksesibilitas aplikasi. Ketuk Aktifkan, pilih aplikasi di daftar Aksesibilitas lalu nyalakan." };

	public static final String accessInternetNote[] = {
			"Apps that can connect to the Internet",
			"Các ứng dụng có thể kết nối Internet",
			"Apps that can connect to the Internet",
			"แอปที่สามารถเชื่อมต่ออินเทอร์เน็ตได้",
			"ऐप्स जो इंटरनेट से कनेक्ट हो सकते हैं",
			"인터넷에 연결할 수 있는 앱",
			"التطبيقات التي يمكنها الاتصال بالإنترنت",
			"Aplikasi yang dapat terhubung ke Internet" };

	public static final String accessInternetTitle[] = {
			"Internet access",
			"Truy cập Internet",
			"Internet access",
			"การเข้าถึงอินเทอร์เน็ต",
			"इंटरनेट एक्सेस",
			"인터넷 접속",
			"الوصول إلى الإنترنت",
			"Akses Internet" };

	public static final String accountAuthenticatingNotes[] = {
			"Authenticating, please wait...",
			"Đang xác thực, vui lòng chờ...",
			"Authenticating, please wait...",
			"กำลังตรวจสอบสิทธิ์ โปรดรอสักครู่...",
			"प्रमाणीकरण हो रहा है, कृपया प्रतीक्षा करें...",
			"인증 중입니다. 잠시 기다려 주세요...",
			"جارٍ التحقق، يرجى الانتظار...",
			"Sedang mengautentikasi, harap tunggu..." };

	public static final String accountCheckFailedMessage[] = {
			"Your account could not be checked because the app could not connect to the server.<br/><br/>Please connect to the Internet and tap Check again.",
			"Không thể kiểm tra tài khoản của bạn vì ứng dụng không kết nối được tới máy chủ.<br/><br/>Vui lòng kết nối Internet và nhấn Kiểm tra lại.",
			"Your account could not be checked because the app could not connect to the server.<br/><br/>Please connect to the Internet and tap Check again.",
			"ไม่สามารถตรวจสอบบัญชีของคุณได้ เนื่องจากแอปเชื่อมต่อกับเซิร์ฟเวอร์ไม่ได้<br/><br/>โปรดเชื่อมต่ออินเทอร์เน็ตแล้วแตะ ตรวจสอบอีกครั้ง",
			"ऐप सर्वर से कनेक्ट नहीं हो सका, इसलिए आपके खाते की जाँच नहीं हो पाई।<br/><br/>कृपया इंटरनेट से कनेक्ट करें और फिर से जाँचें पर टैप करें।",
			"앱이 서버에 연결할 수 없어 계정을 확인하지 못했습니다.<br/><br/>인터넷에 연결한 후 다시 확인을 누르세요.",
			"تعذّر التحقق من حسابك لأن التطبيق لم يتمكن من الاتصال بالخادم.<br/><br/>يرجى الاتصال بالإنترنت ثم الضغط على إعادة التحقق.",
			"Akun Anda tidak dapat diperiksa karena aplikasi tidak dapat terhubung ke server.<br/><br/>Silakan sambungkan ke Internet lalu ketuk Periksa lagi." };

	public static final String accountCheckFailedMessages[] = {
			"The account check could not be completed because of a connection error.<br/><br/>Please make sure your phone is connected to the Internet, then tap Check again.",
			"Không thể hoàn tất kiểm tra tài khoản do lỗi kết nối.<br/><br/>Vui lòng đảm bảo điện thoại đã kết nối Internet, sau đó nhấn Kiểm tra lại.",
			"The account check could not be completed because of a connection error.<br/><br/>Please make sure your phone is connected to the Internet, then tap Check again.",
			"ไม่สามารถตรวจสอบบัญชีให้เสร็จสิ้นได้เนื่องจากการเชื่อมต่อผิดพลาด<br/><br/>โปรดตรวจสอบว่าโทรศัพท์เชื่อมต่ออินเทอร์เน็ตแล้ว จากนั้นแตะ ตรวจสอบอีกครั้ง",
			"कनेक्शन त्रुटि के कारण खाते की जाँच पूरी नहीं हो सकी।<br/><br/>कृपया सुनिश्चित करें कि आपका फ़ोन इंटरनेट से जुड़ा है, फिर फिर से जाँचें पर टैप करें।",
			"연결 오류로 계정 확인을 완료하지 못했습니다.<br/><br/>휴대폰이 인터넷에 연결되어 있는지 확인한 후 다시 확인을 누르세요.",
			"تعذّر إكمال التحقق من الحساب بسبب خطأ في الاتصال.<br/><br/>يرجى التأكد من اتصال هاتفك بالإنترنت ثم الضغط على إعادة التحقق.",
			"Pemeriksaan akun tidak dapat diselesaikan karena kesalahan koneksi.<br/><br/>Pastikan ponsel Anda terhubung ke Internet, lalu ketuk Periksa lagi." };

	public static final String accountRegisterFailedMessages[] = {
			"Your account could not be registered because the connection to the server failed.<br/><br/>Your details have been kept. Please connect to the Internet and register again.",
			"Không thể đăng ký tài khoản do kết nối tới máy chủ bị lỗi.<br/><br/>Thông tin của bạn đã được lưu lại. Vui lòng kết nối Internet và đăng ký lại.",
			"Your account could not be registered because the connection to the server failed.<br/><br/>Your details have been kept. Please connect to the Internet and register again.",
			"ไม่สามารถลงทะเบียนบัญชีได้เนื่องจากการเชื่อมต่อกับเซิร์ฟเวอร์ล้มเหลว<br/><br/>ระบบได้เก็บข้อมูลของคุณไว้แล้ว โปรดเชื่อมต่ออินเทอร์เน็ตแล้วลงทะเบียนอีกครั้ง",
			"सर्वर से कनेक्शन विफल होने के कारण आपका खाता पंजीकृत नहीं हो सका।<br/><br/>आपकी जानकारी सहेज ली गई है। कृपया इंटरनेट से कनेक्ट करें और फिर से पंजीकरण करें।",
			"서버 연결에 실패하여 계정을 등록하지 못했습니다.<br/><br/>입력하신 정보는 저장되었습니다. 인터넷에 연결한 후 다시 등록해 주세요.",
			"تعذّر تسجيل حسابك بسبب فشل الاتصال بالخادم.<br/><br/>تم حفظ بياناتك. يرجى الاتصال بالإنترنت ثم إعادة التسجيل.",
			"Akun Anda tidak dapat didaftarkan karena koneksi ke server gagal.<br/><br/>Data Anda telah disimpan. Silakan sambungkan ke Internet dan daftar ulang." };

	public static final String accountValidMessages[] = {
			"Your account has been verified. All features of the app are ready to use.",
			"Tài khoản của bạn đã được xác thực. Bạn có thể sử dụng đầy đủ các tính năng của ứng dụng.",
			"Your account has been verified. All features of the app are ready to use.",
			"บัญชีของคุณได้รับการยืนยันแล้ว คุณสามารถใช้ฟีเจอร์ทั้งหมดของแอปได้",
			"आपका खाता सत्यापित हो गया है। ऐप की सभी सुविधाएँ उपयोग के लिए तैयार हैं।",
			"계정이 확인되었습니다. 이제 앱의 모든 기능을 사용할 수 있습니다.",
			"تم التحقق من حسابك. جميع ميزات التطبيق جاهزة للاستخدام.",
			"Akun Anda telah diverifikasi. Semua fitur aplikasi siap digunakan." };

	public static final String activationErrorMessage[] = {
			"Could not connect to the server. Please check your Internet connection and try again.",
			"Không thể kết nối tới máy chủ. Vui lòng kiểm tra kết nối Internet và thử lại.",
			"Could not connect to the server. Please check your Internet connection and try again.",
			"ไม่สามารถเชื่อมต่อกับเซิร์ฟเวอร์ได้ โปรดตรวจสอบการเชื่อมต่ออินเทอร์เน็ตแล้วลองอีกครั้ง",
			"सर्वर से कनेक्ट नहीं हो सका। कृपया अपना इंटरनेट कनेक्शन जाँचें और फिर से प्रयास करें।",
			"서버에 연결할 수 없습니다. 인터넷 연결을 확인한 후 다시 시도하세요.",
			"تعذّر الاتصال بالخادم. يرجى التحقق من اتصالك بالإنترنت والمحاولة مرة أخرى.",
			"Tidak dapat terhubung ke server. Periksa koneksi Internet Anda dan coba lagi." };

	public static final String activationFailedMessage[] = {
			"Activation failed. Please try again later.",
			"Kích hoạt không thành công. Vui lòng thử lại sau.",
			"Activation failed. Please try again later.",
			"การเปิดใช้งานล้มเหลว โปรดลองอีกครั้งภายหลัง",
			"सक्रियण विफल रहा। कृपया बाद में फिर से प्रयास करें।",
			"활성화에 실패했습니다. 나중에 다시 시도하세요.",
			"فشل التفعيل. يرجى المحاولة لاحقًا.",
			"Aktivasi gagal. Silakan coba lagi nanti." };

	public static final String activationProcessTitles[] = {
			"Activation progress",
			"Tiến trình kích hoạt",
			"Activation progress",
			"ความคืบหน้าการเปิดใช้งาน",
			"सक्रियण प्रगति",
			"활성화 진행 상황",
			"تقدّم التفعيل",
			"Proses aktivasi" };

	public static final String activationSuccessMessage[] = {
			"Your license has been activated successfully.",
			"Kích hoạt bản quyền thành công.",
			"Your license has been activated successfully.",
			"เปิดใช้งานลิขสิทธิ์สำเร็จแล้ว",
			"आपका लाइसेंस सफलतापूर्वक सक्रिय हो गया है।",
			"라이선스가 성공적으로 활성화되었습니다.",
			"تم تفعيل ترخيصك بنجاح.",
			"Lisensi Anda berhasil diaktifkan." };

	public static final String activationSuccessMessages[] = {
			"Completed! Spam blocking for chat apps is now turned on.",
			"Hoàn tất! Tính năng chặn tin nhắn rác trên các ứng dụng nhắn tin đã được bật.",
			"Completed! Spam blocking for chat apps is now turned on.",
			"เสร็จสมบูรณ์! เปิดการบล็อกข้อความขยะในแอปแชทแล้ว",
			"पूरा हुआ! चैट ऐप्स में स्पैम ब्लॉकिंग अब चालू है।",
			"완료되었습니다! 이제 채팅 앱의 스팸 차단이 켜졌습니다.",
			"اكتمل! تم تشغيل حظر الرسائل المزعجة في تطبيقات الدردشة.",
			"Selesai! Pemblokiran spam di aplikasi chat kini aktif." };

	public static final String activeLabels[] = {
			"Activate",
			"Kích hoạt",
			"Activate",
			"เปิดใช้งาน",
			"सक्रिय करें",
			"활성화",
			"تفعيل",
			"Aktifkan" };

	public static final String addedToBlacklistMessages[] = {
			"The number has been added to the blacklist.",
			"Đã thêm số vào danh sách đen.",
			"The number has been added to the blacklist.",
			"เพิ่มหมายเลขลงในบัญชีดำแล้ว",
			"नंबर ब्लैकलिस्ट में जोड़ दिया गया है।",
			"번호가 차단 목록에 추가되었습니다.",
			"تمت إضافة الرقم إلى القائمة السوداء.",
			"Nomor telah ditambahkan ke daftar hitam." };

	public static final String addedToBlockedWordListMessages[] = {
			"The word has been added to the blocked word list.",
			"Đã thêm từ vào danh sách từ bị chặn.",
			"The word has been added to the blocked word list.",
			"เพิ่มคำลงในรายการคำที่บล็อกแล้ว",
			"शब्द ब्लॉक किए गए शब्दों की सूची में जोड़ दिया गया है।",
			"단어가 차단 단어 목록에 추가되었습니다.",
			"تمت إضافة الكلمة إلى قائمة الكلمات المحظورة.",
			"Kata telah ditambahkan ke daftar kata yang diblokir." };

	public static final String addedToRuleListMessages[] = {
			"The rule has been added to the rule list.",
			"Đã thêm quy tắc vào danh sách quy tắc.",
			"The rule has been added to the rule list.",
			"เพิ่มกฎลงในรายการกฎแล้ว",
			"नियम को नियम सूची में जोड़ दिया गया है।",
			"규칙이 규칙 목록에 추가되었습니다.",
			"تمت إضافة القاعدة إلى قائمة القواعد.",
			"Aturan telah ditambahkan ke daftar aturan." };

	public static final String addedToWhitelistMessages[] = {
			"The number has been added to the whitelist.",
			"Đã thêm số vào danh sách trắng.",
			"The number has been added to the whitelist.",
			"เพิ่มหมายเลขลงในบัญชีขาวแล้ว",
			"नंबर व्हाइटलिस्ट में जोड़ दिया गया है।",
			"번호가 허용 목록에 추가되었습니다.",
			"تمت إضافة الرقم إلى القائمة البيضاء.",
			"Nomor telah ditambahkan ke daftar putih." };

	public static final String addNewRuleLabels[] = {
			"Add a new rule",
			"Thêm quy tắc mới",
			"Add a new rule",
			"เพิ่มกฎใหม่",
			"नया नियम जोड़ें",
			"새 규칙 추가",
			"إضافة قاعدة جديدة",
			"Tambah aturan baru" };

	public static final String addNewWordText[] = {
			"Add a new word",
			"Thêm từ mới",
			"Add a new word",
			"เพิ่มคำใหม่",
			"नया शब्द जोड़ें",
			"새 단어 추가",
			"إضافة كلمة جديدة",
			"Tambah kata baru" };

	public static final String addPrefix[] = {
			"Add",
			"Thêm",
			"Add",
			"เพิ่ม",
			"जोड़ें",
			"추가",
			"إضافة",
			"Tambahkan" };

	public static final String addRangeText[] = {
			"Add a number or a range of numbers",
			"Thêm số hoặc dải số",
			"Add a number or a range of numbers",
			"เพิ่มหมายเลขหรือช่วงหมายเลข",
			"नंबर या नंबरों की रेंज जोड़ें",
			"번호 또는 번호 범위 추가",
			"إضافة رقم أو نطاق أرقام",
			"Tambah nomor atau rentang nomor" };

	public static final String addressLabel[] = {
			"Address",
			"Địa chỉ",
			"Address",
			"ที่อยู่",
			"पता",
			"주소",
			"العنوان",
			"Alamat" };

	public static final String addTimeRuleText[] = {
			"Add rule",
			"Thêm quy tắc",
			"Add rule",
			"เพิ่มกฎ",
			"नियम जोड़ें",
			"규칙 추가",
			"إضافة قاعدة",
			"Tambah aturan" };

	public static final String addTrustedPhoneText[] = {
			"Add",
			"Thêm",
			"Add",
			"เพิ่ม",
			"जोड़ें",
			"추가",
			"إضافة",
			"Tambah" };

	public static final String ai[] = {
			"is infected with malware. Tap to view details and remove it.",
			"bị nhiễm mã độc. Nhấn để xem chi tiết và gỡ bỏ.",
			"is infected with malware. Tap to view details and remove it.",
			"ติดมัลแวร์ แตะเพื่อดูรายละเอียดและลบออก",
			"मैलवेयर से संक्रमित है। विवरण देखने और हटाने के लिए टैप करें।",
			"앱에서 악성코드가 발견되었습니다. 눌러서 자세히 보고 삭제하세요.",
			"مصاب ببرمجية خبيثة. اضغط لعرض التفاصيل وإزالته.",
			"terinfeksi malware. Ketuk untuk melihat detail dan menghapusnya." };

	public static final String aligText[] = {
			"Account information",
			"Thông tin tài khoản",
			"Account information",
			"ข้อมูลบัญชี",
			"खाते की जानकारी",
			"계정 정보",
			"معلومات الحساب",
			"Informasi akun" };

	public static final String allowLabels[] = {
			"Allow",
			"Cho phép",
			"Allow",
			"อนุญาต",
			"अनुमति दें",
			"허용",
			"سماح",
			"Izinkan" };

	public static final String allowPermanentLabels[] = {
			"Always allow, don't ask again",
			"Luôn cho phép, không hỏi lại",
			"Always allow, don't ask again",
			"อนุญาตเสมอ ไม่ต้องถามอีก",
			"हमेशा अनुमति दें, दोबारा न पूछें",
			"항상 허용(다시 묻지 않음)",
			"السماح دائمًا وعدم السؤال مرة أخرى",
			"Selalu izinkan, jangan tanya lagi" };

	public static final String alwaysAllowText[] = {
			"Always allow calls and SMS from these numbers",
			"Luôn cho phép cuộc gọi và tin nhắn từ các số này",
			"Always allow calls and SMS from these numbers",
			"อนุญาตสายและ SMS จากหมายเลขเหล่านี้เสมอ",
			"इन नंबरों से कॉल और SMS की हमेशा अनुमति दें",
			"이 번호의 전화와 문자를 항상 허용",
			"السماح دائمًا بالمكالمات والرسائل من هذه الأرقام",
			"Selalu izinkan panggilan dan SMS dari nomor ini" };

	public static final String alwaysBlockText[] = {
			"Always block calls and SMS from these numbers",
			"Luôn chặn cuộc gọi và tin nhắn từ các số này",
			"Always block calls and SMS from these numbers",
			"บล็อกสายและ SMS จากหมายเลขเหล่านี้เสมอ",
			"इन नंबरों से कॉल और SMS हमेशा ब्लॉक करें",
			"이 번호의 전화와 문자를 항상 차단",
			"الحظر الدائم للمكالمات والرسائل من هذه الأرقام",
			"Selalu blokir panggilan dan SMS dari nomor ini" };

	public static final String amMarkers[] = {
			"AM",
			"SA",
			"AM",
			"ก่อนเที่ยง",
			"पूर्वाह्न",
			"오전",
			"ص",
			"AM" };

	public static final String amText[] = {
			"AM",
			"SA",
			"AM",
			"ก่อนเที่ยง",
			"पूर्वाह्न",
			"오전",
			"ص",
			"AM" };

	public static final String antiTheftTitle[] = {
			"Anti-theft",
			"Chống trộm",
			"Anti-theft",
			"ป้องกันการโจรกรรม",
			"चोरी-रोधी",
			"도난 방지",
			"مكافحة السرقة",
			"Anti-pencurian" };

	public static final String atConnectors[] = {
			" at ",
			" lúc ",
			" at ",
			" เวลา ",
			", समय: ",
			", 시간: ",
			" في ",
			" pada " };

	public static final String authFailedMessages[] = {
			"Your phone number could not be verified. Please make sure the number is correct and your SIM card can receive SMS. Tap OK to continue.",
			"Không thể xác minh số điện thoại của bạn. Vui lòng kiểm tra lại số điện thoại và đảm bảo SIM nhận được tin nhắn SMS. Nhấn OK để tiếp tục.",
			"Your phone number could not be verified. Please make sure the number is correct and your SIM card can receive SMS. Tap OK to continue.",
			"ไม่สามารถยืนยันหมายเลขโทรศัพท์ของคุณได้ โปรดตรวจสอบว่าหมายเลขถูกต้องและซิมการ์ดรับ SMS ได้ แตะ OK เพื่อดำเนินการต่อ",
			"आपका फ़ोन नंबर सत्यापित नहीं हो सका। कृपया जाँचें कि नंबर सही है और आपका सिम कार्ड SMS प्राप्त कर सकता है। जारी रखने के लिए OK पर टैप करें।",
			"전화번호를 인증하지 못했습니다. 번호가 올바른지, SIM 카드로 문자를 받을 수 있는지 확인하세요. 계속하려면 OK를 누르세요.",
			"تعذّر التحقق من رقم هاتفك. يرجى التأكد من صحة الرقم ومن أن شريحة SIM تستقبل الرسائل القصيرة. اضغط OK للمتابعة.",
			"Nomor telepon Anda tidak dapat diverifikasi. Pastikan nomornya benar dan kartu SIM Anda dapat menerima SMS. Ketuk OK untuk melanjutkan." };

	public static final String autoProtectTitles[] = {
			"Auto Protect",
			"Bảo vệ tự động",
			"Auto Protect",
			"การป้องกันอัตโนมัติ",
			"ऑटो सुरक्षा",
			"자동 보호",
			"الحماية التلقائية",
			"Perlindungan Otomatis" };

	public static final String backupDataText[] = {
			"Back up data remotely",
			"Sao lưu dữ liệu từ xa",
			"Back up data remotely",
			"สำรองข้อมูลจากระยะไกล",
			"दूर से डेटा का बैकअप लें",
			"원격으로 데이터 백업",
			"النسخ الاحتياطي للبيانات عن بُعد",
			"Cadangkan data dari jarak jauh" };

	public static final String backupRestoreHelp[] = {
			"<b>Back up</b><br/>Choose the data to back up (messages, contacts, call log) and where to save it (memory card or server), then tap Back up.<br/><br/><b>Restore</b><br/>Choose where to restore from, pick a backup file and the data you want back, then tap Restore.",
			"<b>Sao lưu</b><br/>Chọn dữ liệu cần sao lưu (tin nhắn, danh bạ, nhật ký cuộc gọi) và nơi lưu (thẻ nhớ hoặc máy chủ), sau đó nhấn Sao lưu.<br/><br/><b>Phục hồi</b><br/>Chọn nơi phục hồi, chọn tệp sao lưu và dữ liệu cần phục hồi, sau đó nhấn Phục hồi.",
			"<b>Back up</b><br/>Choose the data to back up (messages, contacts, call log) and where to save it (memory card or server), then tap Back up.<br/><br/><b>Restore</b><br/>Choose where to restore from, pick a backup file and the data you want back, then tap Restore.",
			"<b>สำรองข้อมูล</b><br/>เลือกข้อมูลที่ต้องการสำรอง (ข้อความ รายชื่อติดต่อ บันทึกการโทร) และที่จัดเก็บ (การ์ดหน่วยความจำหรือเซิร์ฟเวอร์) แล้วแตะ สำรองข้อมูล<br/><br/><b>กู้คืน</b><br/>เลือกแหล่งที่จะกู้คืน เลือกไฟล์สำรองและข้อมูลที่ต้องการ แล้วแตะ กู้คืน",
			"<b>बैकअप</b><br/>बैकअप के लिए डेटा (संदेश, संपर्क, कॉल लॉग) और सहेजने का स्थान (मेमोरी कार्ड या सर्वर) चुनें, फिर बैकअप लें पर टैप करें।<br/><br/><b>रीस्टोर</b><br/>रीस्टोर का स्रोत, बैकअप फ़ाइल और वापस लाने वाला डेटा चुनें, फिर रीस्टोर पर टैप करें।",
			"<b>백업</b><br/>백업할 데이터(메시지, 연락처, 통화 기록)와 저장 위치(메모리 카드 또는 서버)를 선택한 후 백업을 누르세요.<br/><br/><b>복원</b><br/>복원할 위치와 백업 파일, 복원할 데이터를 선택한 후 복원을 누르세요.",
			"<b>النسخ الاحتياطي</b><br/>اختر البيانات المراد نسخها (الرسائل، جهات الاتصال، سجل المكالمات) ومكان حفظها (بطاقة الذاكرة أو الخادم)، ثم اضغط على نسخ احتياطي.<br/><br/><b>الاستعادة</b><br/>اختر مصدر الاستعادة وملف النسخة الاحتياطية والبيانات المطلوبة، ثم اضغط على استعادة.",
			"<b>Cadangkan</b><br/>Pilih data yang akan dicadangkan (pesan, kontak, log panggilan) dan tempat penyimpanannya (kartu memori atau server), lalu ketuk Cadangkan.<br/><br/><b>Pulihkan</b><br/>Pilih sumber pemulihan, file cadangan, dan data yang ingin dipulihkan, lalu ketuk Pulihkan." };

	public static final String backupText[] = {
			"Back up",
			"Sao lưu",
			"Back up",
			"สำรองข้อมูล",
			"बैकअप लें",
			"백업",
			"نسخ احتياطي",
			"Cadangkan" };

	public static final String backupTitle[] = {
			"Backup",
			"Sao lưu dữ liệu",
			"Backup",
			"การสำรองข้อมูล",
			"बैकअप",
			"백업",
			"النسخ الاحتياطي",
			"Cadangan" };

	public static final String backupToText[] = {
			"Save backup to:",
			"Lưu bản sao lưu vào:",
			"Save backup to:",
			"บันทึกข้อมูลสำรองไปที่:",
			"बैकअप यहाँ सहेजें:",
			"백업 저장 위치:",
			"حفظ النسخة الاحتياطية في:",
			"Simpan cadangan ke:" };

	public static final String backupWhatText[] = {
			"Data to back up:",
			"Dữ liệu cần sao lưu:",
			"Data to back up:",
			"ข้อมูลที่จะสำรอง:",
			"बैकअप के लिए डेटा:",
			"백업할 데이터:",
			"البيانات المراد نسخها:",
			"Data yang dicadangkan:" };

	public static final String blackListMessages[] = {
			"This number is in the blacklist. Remove it from the blacklist before adding it to the whitelist.",
			"Số này đang có trong danh sách đen. Hãy xóa số khỏi danh sách đen trước khi thêm vào danh sách trắng.",
			"This number is in the blacklist. Remove it from the blacklist before adding it to the whitelist.",
			"หมายเลขนี้อยู่ในบัญชีดำ โปรดลบออกจากบัญชีดำก่อนเพิ่มลงในบัญชีขาว",
			"यह नंबर ब्लैकलिस्ट में है। व्हाइटलिस्ट में जोड़ने से पहले इसे ब्लैकलिस्ट से हटाएँ।",
			"이 번호는 차단 목록에 있습니다. 허용 목록에 추가하기 전에 차단 목록에서 삭제하세요.",
			"هذا الرقم موجود في القائمة السوداء. احذفه من القائمة السوداء قبل إضافته إلى القائمة البيضاء.",
			"Nomor ini ada di daftar hitam. Hapus dari daftar hitam sebelum menambahkannya ke daftar putih." };

	public static final String blacklistText[] = {
			"Blacklist",
			"Danh sách đen",
			"Blacklist",
			"บัญชีดำ",
			"ब्लैकलिस्ट",
			"차단 목록",
			"القائمة السوداء",
			"Daftar hitam" };

	public static final String blacklistTitle[] = {
			"Blacklist",
			"Danh sách đen",
			"Blacklist",
			"บัญชีดำ",
			"ब्लैकलिस्ट",
			"차단 목록",
			"القائمة السوداء",
			"Daftar hitam" };

	public static final String blockCallFromPrefixes[] = {
			"Blocked call from ",
			"Đã chặn cuộc gọi từ ",
			"Blocked call from ",
			"บล็อกสายจาก ",
			"ब्लॉक की गई कॉल, नंबर: ",
			"차단된 전화, 번호: ",
			"تم حظر مكالمة من ",
			"Panggilan diblokir dari " };

	public static final String blockCallLabels[] = {
			"Block calls",
			"Chặn cuộc gọi",
			"Block calls",
			"บล็อกสาย",
			"कॉल ब्लॉक करें",
			"전화 차단",
			"حظر المكالمات",
			"Blokir panggilan" };

	public static final String blockCallOption[] = {
			"Block calls",
			"Chặn cuộc gọi",
			"Block calls",
			"บล็อกสาย",
			"कॉल ब्लॉक करें",
			"전화 차단",
			"حظر المكالمات",
			"Blokir panggilan" };

	public static final String blockCallText[] = {
			"Block calls",
			"Chặn cuộc gọi",
			"Block calls",
			"บล็อกสาย",
			"कॉल ब्लॉक करें",
			"전화 차단",
			"حظر المكالمات",
			"Blokir panggilan" };

	public static final String blockContentText[] = {
			"Block by content",
			"Chặn theo nội dung",
			"Block by content",
			"บล็อกตามเนื้อหา",
			"सामग्री के आधार पर ब्लॉक करें",
			"내용으로 차단",
			"الحظر حسب المحتوى",
			"Blokir berdasarkan isi" };

	public static final String blockedCallMessages[] = {
			"Call blocked",
			"Đã chặn cuộc gọi",
			"Call blocked",
			"บล็อกสายแล้ว",
			"कॉल ब्लॉक की गई",
			"전화가 차단됨",
			"تم حظر مكالمة",
			"Panggilan diblokir" };

	public static final String blockedDaysLabels[] = {
			"Blocked days:",
			"Ngày chặn:",
			"Blocked days:",
			"วันที่บล็อก:",
			"ब्लॉक के दिन:",
			"차단 요일:",
			"أيام الحظر:",
			"Hari pemblokiran:" };

	public static final String blockedListTitles[] = {
			"Blocked list",
			"Danh sách bị chặn",
			"Blocked list",
			"รายการที่ถูกบล็อก",
			"ब्लॉक की गई सूची",
			"차단 내역",
			"قائمة المحظورات",
			"Daftar yang diblokir" };

	public static final String blockedSmsMessages[] = {
			"Spam message blocked",
			"Đã chặn tin nhắn rác",
			"Spam message blocked",
			"บล็อกข้อความขยะแล้ว",
			"स्पैम संदेश ब्लॉक किया गया",
			"스팸 문자가 차단됨",
			"تم حظر رسالة مزعجة",
			"Pesan spam diblokir" };

	public static final String blockInDayLabels[] = {
			"Block within the day",
			"Chặn trong ngày",
			"Block within the day",
			"บล็อกภายในวันเดียวกัน",
			"उसी दिन के भीतर ब्लॉक करें",
			"당일 내 차단",
			"الحظر خلال اليوم نفسه",
			"Blokir dalam hari yang sama" };

	public static final String blockLabels[] = {
			"Block",
			"Chặn",
			"Block",
			"บล็อก",
			"ब्लॉक करें",
			"차단",
			"حظر",
			"Blokir" };

	public static final String blockOttDescriptions[] = {
			"Buy a license to block spam messages in chat apps.",
			"Mua bản quyền để chặn tin nhắn rác trên các ứng dụng nhắn tin.",
			"Buy a license to block spam messages in chat apps.",
			"ซื้อลิขสิทธิ์เพื่อบล็อกข้อความขยะในแอปแชท",
			"चैट ऐप्स में स्पैम संदेश ब्लॉक करने के लिए लाइसेंस खरीदें।",
			"채팅 앱의 스팸 메시지를 차단하려면 라이선스를 구입하세요.",
			"اشترِ ترخيصًا لحظر الرسائل المزعجة في تطبيقات الدردشة.",
			"Beli lisensi untuk memblokir pesan spam di aplikasi chat." };

	public static final String blockPhishingDescriptions[] = {
			"Block phishing and malicious websites",
			"Chặn trang web lừa đảo và độc hại",
			"Block phishing and malicious websites",
			"บล็อกเว็บไซต์ฟิชชิงและเว็บไซต์อันตราย",
			"फ़िशिंग और हानिकारक वेबसाइटें ब्लॉक करें",
			"피싱 및 악성 웹사이트 차단",
			"حظر مواقع التصيد الاحتيالي والمواقع الضارة",
			"Blokir situs phishing dan berbahaya" };

	public static final String blockSmsAndCallLabels[] = {
			"Block SMS and calls",
			"Chặn tin nhắn và cuộc gọi",
			"Block SMS and calls",
			"บล็อก SMS และสาย",
			"SMS और कॉल ब्लॉक करें",
			"문자 및 전화 차단",
			"حظر الرسائل والمكالمات",
			"Blokir SMS dan panggilan" };

	public static final String blockSmsFromPrefixes[] = {
			"Blocked SMS from ",
			"Đã chặn tin nhắn từ ",
			"Blocked SMS from ",
			"บล็อก SMS จาก ",
			"ब्लॉक किया गया SMS, नंबर: ",
			"차단된 문자, 번호: ",
			"تم حظر رسالة من ",
			"SMS diblokir dari " };

	public static final String blockSmsLabels[] = {
			"Block SMS",
			"Chặn tin nhắn",
			"Block SMS",
			"บล็อก SMS",
			"SMS ब्लॉक करें",
			"문자 차단",
			"حظر الرسائل",
			"Blokir SMS" };

	public static final String blockSmsOption[] = {
			"Block SMS",
			"Chặn tin nhắn",
			"Block SMS",
			"บล็อก SMS",
			"SMS ब्लॉक करें",
			"문자 차단",
			"حظر الرسائل",
			"Blokir SMS" };

	public static final String blockSmsText[] = {
			"Block SMS",
			"Chặn tin nhắn",
			"Block SMS",
			"บล็อก SMS",
			"SMS ब्लॉक करें",
			"문자 차단",
			"حظر الرسائل",
			"Blokir SMS" };

	public static final String blockTillNextDayLabels[] = {
			"Block until the next day",
			"Chặn sang ngày hôm sau",
			"Block until the next day",
			"บล็อกจนถึงวันถัดไป",
			"अगले दिन तक ब्लॉक करें",
			"다음 날까지 차단",
			"الحظر حتى اليوم التالي",
			"Blokir hingga hari berikutnya" };

	public static final String blockTimeActiveText[] = {
			"Block by time (on)",
			"Chặn theo thời gian (đang bật)",
			"Block by time (on)",
			"บล็อกตามเวลา (เปิดอยู่)",
			"समय के अनुसार ब्लॉक (चालू)",
			"시간대별 차단(사용 중)",
			"الحظر حسب الوقت (مفعّل)",
			"Blokir berdasarkan waktu (aktif)" };

	public static final String blockTimeText[] = {
			"Block by time",
			"Chặn theo thời gian",
			"Block by time",
			"บล็อกตามเวลา",
			"समय के अनुसार ब्लॉक करें",
			"시간대별 차단",
			"الحظر حسب الوقت",
			"Blokir berdasarkan waktu" };

	public static final String blockUnknownText[] = {
			"Block unknown numbers",
			"Chặn số không xác định",
			"Block unknown numbers",
			"บล็อกหมายเลขที่ไม่รู้จัก",
			"अज्ञात नंबर ब्लॉक करें",
			"알 수 없는 번호 차단",
			"حظر الأرقام غير المعروفة",
			"Blokir nomor tidak dikenal" };

	public static final String blockWapPushText[] = {
			"Block WAP Push messages",
			"Chặn tin nhắn WAP Push",
			"Block WAP Push messages",
			"บล็อกข้อความ WAP Push",
			"WAP Push संदेश ब्लॉक करें",
			"WAP 푸시 메시지 차단",
			"حظر رسائل WAP Push",
			"Blokir pesan WAP Push" };

	public static final String btalkInviteHtml[] = {
			"<u>Install the free messaging app to get a free license</u>",
			"<u>Cài đặt ứng dụng nhắn tin miễn phí để nhận bản quyền miễn phí</u>",
			"<u>Install the free messaging app to get a free license</u>",
			"<u>ติดตั้งแอปส่งข้อความฟรีเพื่อรับลิขสิทธิ์ฟรี</u>",
			"<u>मुफ़्त लाइसेंस पाने के लिए मुफ़्त मैसेजिंग ऐप इंस्टॉल करें</u>",
			"<u>무료 메신저 앱을 설치하고 무료 라이선스를 받으세요</u>",
			"<u>ثبّت تطبيق المراسلة المجاني للحصول على ترخيص مجاني</u>",
			"<u>Pasang aplikasi pesan gratis untuk mendapatkan lisensi gratis</u>" };

	public static final String btalkProgramNote[] = {
			"This free license is part of the messaging app program. Keep the messaging app installed on your phone to keep the license.",
			"Bản quyền miễn phí này thuộc chương trình dành cho ứng dụng nhắn tin. Hãy giữ ứng dụng nhắn tin trên điện thoại để tiếp tục sử dụng bản quyền.",
			"This free license is part of the messaging app program. Keep the messaging app installed on your phone to keep the license.",
			"ลิขสิทธิ์ฟรีนี้เป็นส่วนหนึ่งของโปรแกรมแอปส่งข้อความ โปรดคงแอปส่งข้อความไว้ในโทรศัพท์เพื่อรักษาลิขสิทธิ์",
			"यह मुफ़्त लाइसेंस मैसेजिंग ऐप कार्यक्रम का हिस्सा है। लाइसेंस बनाए रखने के लिए मैसेजिंग ऐप को अपने फ़ोन पर इंस्टॉल रखें।",
			"이 무료 라이선스는 메신저 앱 프로그램의 일부입니다. 라이선스를 유지하려면 휴대폰에 메신저 앱을 계속 설치해 두세요.",
			"هذا الترخيص المجاني جزء من برنامج تطبيق المراسلة. أبقِ تطبيق المراسلة مثبتًا على هاتفك للاحتفاظ بالترخيص.",
			"Lisensi gratis ini bagian dari program aplikasi pesan. Biarkan aplikasi pesan tetap terpasang di ponsel Anda agar lisensi tetap berlaku." };

	public static final String btalkTitles[] = {
			"Messaging app: free calls and messages",
			"Ứng dụng nhắn tin: gọi điện và nhắn tin miễn phí",
			"Messaging app: free calls and messages",
			"แอปส่งข้อความ: โทรและส่งข้อความฟรี",
			"मैसेजिंग ऐप: मुफ़्त कॉल और संदेश",
			"메신저 앱: 무료 통화 및 메시지",
			"تطبيق المراسلة: مكالمات ورسائل مجانية",
			"Aplikasi pesan: telepon dan pesan gratis" };

	public static final String buyGlobalText[] = {
			"Buy online",
			"Mua trực tuyến",
			"Buy online",
			"ซื้อออนไลน์",
			"ऑनलाइन खरीदें",
			"온라인 구매",
			"شراء عبر الإنترنت",
			"Beli online" };

	public static final String buyLicenseText[] = {
			"<b>Buy a license</b> to keep using all protection features of the app.",
			"<b>Mua bản quyền</b> để tiếp tục sử dụng đầy đủ các tính năng bảo vệ của ứng dụng.",
			"<b>Buy a license</b> to keep using all protection features of the app.",
			"<b>ซื้อลิขสิทธิ์</b> เพื่อใช้ฟีเจอร์ป้องกันทั้งหมดของแอปต่อไป",
			"ऐप की सभी सुरक्षा सुविधाएँ उपयोग करते रहने के लिए <b>लाइसेंस खरीदें</b>।",
			"앱의 모든 보호 기능을 계속 사용하려면 <b>라이선스를 구입</b>하세요.",
			"<b>اشترِ ترخيصًا</b> لمواصلة استخدام جميع ميزات الحماية في التطبيق.",
			"<b>Beli lisensi</b> untuk terus menggunakan semua fitur perlindungan aplikasi." };

	public static final String buyOnlineLabels[] = {
			"Buy online",
			"Mua trực tuyến",
			"Buy online",
			"ซื้อออนไลน์",
			"ऑनलाइन खरीदें",
			"온라인 구매",
			"شراء عبر الإنترنت",
			"Beli online" };

	public static final String buyOnlineLicenseMessages[] = {
			"Tap Buy online to purchase a license with a bank card or another online payment method.",
			"Nhấn Mua trực tuyến để mua bản quyền bằng thẻ ngân hàng hoặc hình thức thanh toán trực tuyến khác.",
			"Tap Buy online to purchase a license with a bank card or another online payment method.",
			"แตะ ซื้อออนไลน์ เพื่อซื้อลิขสิทธิ์ด้วยบัตรธนาคารหรือวิธีชำระเงินออนไลน์อื่น",
			"बैंक कार्ड या किसी अन्य ऑनलाइन भुगतान तरीके से लाइसेंस खरीदने के लिए ऑनलाइन खरीदें पर टैप करें।",
			"은행 카드나 다른 온라인 결제 수단으로 라이선스를 구입하려면 온라인 구매를 누르세요.",
			"اضغط على شراء عبر الإنترنت لشراء ترخيص باستخدام بطاقة مصرفية أو وسيلة دفع أخرى عبر الإنترنت.",
			"Ketuk Beli online untuk membeli lisensi dengan kartu bank atau metode pembayaran online lainnya." };

	public static final String buyOnlinePageTitles[] = {
			"Buy a license online",
			"Mua bản quyền trực tuyến",
			"Buy a license online",
			"ซื้อลิขสิทธิ์ออนไลน์",
			"ऑनलाइन लाइसेंस खरीदें",
			"온라인으로 라이선스 구매",
			"شراء ترخيص عبر الإنترنت",
			"Beli lisensi online" };

	public static final String buyText[] = {
			"Buy",
			"Mua",
			"Buy",
			"ซื้อ",
			"खरीदें",
			"구매",
			"شراء",
			"Beli" };

	public static final String callBlockedAtLabels[] = {
			"Call blocked at ",
			"Cuộc gọi bị chặn lúc ",
			"Call blocked at ",
			"บล็อกสายเมื่อ ",
			"कॉल ब्लॉक की गई: ",
			"전화 차단 시각: ",
			"تم حظر المكالمة في ",
			"Panggilan diblokir pada " };

	public static final String callCountLabels[] = {
			"Blocked calls: ",
			"Cuộc gọi bị chặn: ",
			"Blocked calls: ",
			"สายที่ถูกบล็อก: ",
			"ब्लॉक की गई कॉल: ",
			"차단된 전화: ",
			"المكالمات المحظورة: ",
			"Panggilan diblokir: " };

	public static final String callLogBackupText[] = {
			"Call log",
			"Nhật ký cuộc gọi",
			"Call log",
			"บันทึกการโทร",
			"कॉल लॉग",
			"통화 기록",
			"سجل المكالمات",
			"Log panggilan" };

	public static final String callLogLabels[] = {
			"Call log",
			"Nhật ký cuộc gọi",
			"Call log",
			"บันทึกการโทร",
			"कॉल लॉग",
			"통화 기록",
			"سجل المكالمات",
			"Log panggilan" };

	public static final String callLogsSuffixes[] = {
			" call log entries",
			" cuộc gọi",
			" call log entries",
			" รายการบันทึกการโทร",
			" कॉल लॉग",
			"개의 통화 기록",
			" من سجلات المكالمات",
			" log panggilan" };

	public static final String callLogText[] = {
			"Get call log remotely",
			"Lấy nhật ký cuộc gọi từ xa",
			"Get call log remotely",
			"ดึงบันทึกการโทรจากระยะไกล",
			"दूर से कॉल लॉग प्राप्त करें",
			"원격으로 통화 기록 가져오기",
			"جلب سجل المكالمات عن بُعد",
			"Ambil log panggilan dari jarak jauh" };

	public static final String callTechnicalSupportMessages[] = {
			"Do you want to call technical support?",
			"Bạn có muốn gọi tới bộ phận hỗ trợ kỹ thuật không?",
			"Do you want to call technical support?",
			"คุณต้องการโทรหาฝ่ายสนับสนุนด้านเทคนิคหรือไม่?",
			"क्या आप तकनीकी सहायता को कॉल करना चाहते हैं?",
			"기술 지원팀에 전화하시겠습니까?",
			"هل تريد الاتصال بالدعم الفني؟",
			"Apakah Anda ingin menelepon dukungan teknis?" };

	public static final String cancelButtonText[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String cancelLabel[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String cancelLabels[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String cancelLabels2[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String cancelLabels3[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String cancelText[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String cardDeliveryNotes[] = {
			"<b>Note:</b> The license card will be delivered to the address you entered. You pay when you receive the card.",
			"<b>Lưu ý:</b> Thẻ bản quyền sẽ được giao tới địa chỉ bạn đã nhập. Bạn thanh toán khi nhận thẻ.",
			"<b>Note:</b> The license card will be delivered to the address you entered. You pay when you receive the card.",
			"<b>หมายเหตุ:</b> บัตรลิขสิทธิ์จะจัดส่งไปยังที่อยู่ที่คุณกรอกไว้ ชำระเงินเมื่อได้รับบัตร",
			"<b>नोट:</b> लाइसेंस कार्ड आपके दर्ज किए गए पते पर पहुँचाया जाएगा। कार्ड मिलने पर भुगतान करें।",
			"<b>참고:</b> 라이선스 카드는 입력하신 주소로 배송됩니다. 카드를 받을 때 결제하세요.",
			"<b>ملاحظة:</b> سيتم توصيل بطاقة الترخيص إلى العنوان الذي أدخلته. تدفع عند استلام البطاقة.",
			"<b>Catatan:</b> Kartu lisensi akan dikirim ke alamat yang Anda masukkan. Anda membayar saat menerima kartu." };

	public static final String cardPurchaseOptionPrompts[] = {
			"Choose how you want to buy a license:",
			"Chọn hình thức mua bản quyền:",
			"Choose how you want to buy a license:",
			"เลือกวิธีซื้อลิขสิทธิ์:",
			"लाइसेंस खरीदने का तरीका चुनें:",
			"라이선스 구매 방법을 선택하세요:",
			"اختر طريقة شراء الترخيص:",
			"Pilih cara membeli lisensi:" };

	public static final String changePasswordLabel[] = {
			"Reset password",
			"Đặt lại mật khẩu",
			"Reset password",
			"รีเซ็ตรหัสผ่าน",
			"पासवर्ड रीसेट करें",
			"비밀번호 재설정",
			"إعادة تعيين كلمة المرور",
			"Atur ulang kata sandi" };

	public static final String changePasswordMessages[] = {
			"The password cannot be reset because no password, email address or trusted phone number has been set up. Please contact technical support.",
			"Không thể đặt lại mật khẩu vì chưa thiết lập mật khẩu, địa chỉ email hoặc số điện thoại tin cậy. Vui lòng liên hệ bộ phận hỗ trợ kỹ thuật.",
			"The password cannot be reset because no password, email address or trusted phone number has been set up. Please contact technical support.",
			"ไม่สามารถรีเซ็ตรหัสผ่านได้ เนื่องจากยังไม่ได้ตั้งรหัสผ่าน อีเมล หรือหมายเลขโทรศัพท์ที่เชื่อถือได้ โปรดติดต่อฝ่ายสนับสนุนด้านเทคนิค",
			"पासवर्ड रीसेट नहीं किया जा सकता क्योंकि कोई पासवर्ड, ईमेल पता या विश्वसनीय फ़ोन नंबर सेट नहीं है। कृपया तकनीकी सहायता से संपर्क करें।",
			"비밀번호, 이메일 주소 또는 신뢰할 수 있는 전화번호가 설정되어 있지 않아 비밀번호를 재설정할 수 없습니다. 기술 지원팀에 문의하세요.",
			"لا يمكن إعادة تعيين كلمة المرور لأنه لم يتم إعداد كلمة مرور أو بريد إلكتروني أو رقم هاتف موثوق. يرجى الاتصال بالدعم الفني.",
			"Kata sandi tidak dapat diatur ulang karena belum ada kata sandi, alamat email, atau nomor telepon tepercaya yang diatur. Silakan hubungi dukungan teknis." };

	public static final String changePasswordTitles[] = {
			"Change password",
			"Đổi mật khẩu",
			"Change password",
			"เปลี่ยนรหัสผ่าน",
			"पासवर्ड बदलें",
			"비밀번호 변경",
			"تغيير كلمة المرور",
			"Ubah kata sandi" };

	public static final String changePhoneFailedMessage[] = {
			"The trusted phone number could not be changed. Please try again.",
			"Không thể thay đổi số điện thoại tin cậy. Vui lòng thử lại.",
			"The trusted phone number could not be changed. Please try again.",
			"ไม่สามารถเปลี่ยนหมายเลขโทรศัพท์ที่เชื่อถือได้ โปรดลองอีกครั้ง",
			"विश्वसनीय फ़ोन नंबर नहीं बदला जा सका। कृपया फिर से प्रयास करें।",
			"신뢰할 수 있는 전화번호를 변경하지 못했습니다. 다시 시도하세요.",
			"تعذّر تغيير رقم الهاتف الموثوق. يرجى المحاولة مرة أخرى.",
			"Nomor telepon tepercaya tidak dapat diubah. Silakan coba lagi." };

	public static final String changePhoneSuccessMessage[] = {
			"The trusted phone number has been changed.",
			"Đã thay đổi số điện thoại tin cậy.",
			"The trusted phone number has been changed.",
			"เปลี่ยนหมายเลขโทรศัพท์ที่เชื่อถือได้แล้ว",
			"विश्वसनीय फ़ोन नंबर बदल दिया गया है।",
			"신뢰할 수 있는 전화번호가 변경되었습니다.",
			"تم تغيير رقم الهاتف الموثوق.",
			"Nomor telepon tepercaya telah diubah." };

	public static final String changeText[] = {
			"Change",
			"Thay đổi",
			"Change",
			"เปลี่ยน",
			"बदलें",
			"변경",
			"تغيير",
			"Ubah" };

	public static final String changingMessages[] = {
			"Changing password...",
			"Đang đổi mật khẩu...",
			"Changing password...",
			"กำลังเปลี่ยนรหัสผ่าน...",
			"पासवर्ड बदला जा रहा है...",
			"비밀번호를 변경하는 중...",
			"جارٍ تغيير كلمة المرور...",
			"Sedang mengubah kata sandi..." };

	public static final String checkAgainText[] = {
			"Check again",
			"Kiểm tra lại",
			"Check again",
			"ตรวจสอบอีกครั้ง",
			"फिर से जाँचें",
			"다시 확인",
			"إعادة التحقق",
			"Periksa lagi" };

	public static final String checkBackupVersionLabels[] = {
			"Checking backup data...",
			"Đang kiểm tra dữ liệu sao lưu...",
			"Checking backup data...",
			"กำลังตรวจสอบข้อมูลสำรอง...",
			"बैकअप डेटा की जाँच हो रही है...",
			"백업 데이터를 확인하는 중...",
			"جارٍ التحقق من بيانات النسخ الاحتياطي...",
			"Sedang memeriksa data cadangan..." };

	public static final String checkingAccountMessages[] = {
			"Checking account...",
			"Đang kiểm tra tài khoản...",
			"Checking account...",
			"กำลังตรวจสอบบัญชี...",
			"खाते की जाँच हो रही है...",
			"계정을 확인하는 중...",
			"جارٍ التحقق من الحساب...",
			"Sedang memeriksa akun..." };

	public static final String checkingKeyMessage[] = {
			"Checking license key...",
			"Đang kiểm tra mã bản quyền...",
			"Checking license key...",
			"กำลังตรวจสอบรหัสลิขสิทธิ์...",
			"लाइसेंस कुंजी की जाँच हो रही है...",
			"라이선스 키를 확인하는 중...",
			"جارٍ التحقق من مفتاح الترخيص...",
			"Sedang memeriksa kunci lisensi..." };

	public static final String checkingPasswordMessage[] = {
			"Checking password...",
			"Đang kiểm tra mật khẩu...",
			"Checking password...",
			"กำลังตรวจสอบรหัสผ่าน...",
			"पासवर्ड की जाँच हो रही है...",
			"비밀번호를 확인하는 중...",
			"جارٍ التحقق من كلمة المرور...",
			"Sedang memeriksa kata sandi..." };

	public static final String checkingUpdatesTexts[] = {
			"Checking for updates...",
			"Đang kiểm tra cập nhật...",
			"Checking for updates...",
			"กำลังตรวจสอบการอัปเดต...",
			"अपडेट की जाँच हो रही है...",
			"업데이트를 확인하는 중...",
			"جارٍ البحث عن تحديثات...",
			"Sedang memeriksa pembaruan..." };

	public static final String chooseBlockTypeMessage[] = {
			"Please choose what to block: messages, calls or both.",
			"Vui lòng chọn chặn tin nhắn, cuộc gọi hoặc cả hai.",
			"Please choose what to block: messages, calls or both.",
			"โปรดเลือกว่าจะบล็อกข้อความ สายเรียกเข้า หรือทั้งสองอย่าง",
			"कृपया चुनें कि संदेश, कॉल या दोनों में से क्या ब्लॉक करना है।",
			"차단할 항목(메시지, 전화 또는 둘 다)을 선택하세요.",
			"يرجى اختيار ما تريد حظره: الرسائل أو المكالمات أو كليهما.",
			"Silakan pilih yang ingin diblokir: pesan, panggilan, atau keduanya." };

	public static final String chooseDayWarnings[] = {
			"Please choose at least one day for the rule.",
			"Vui lòng chọn ít nhất một ngày trong tuần cho quy tắc.",
			"Please choose at least one day for the rule.",
			"โปรดเลือกอย่างน้อยหนึ่งวันสำหรับกฎนี้",
			"कृपया नियम के लिए कम से कम एक दिन चुनें।",
			"규칙을 적용할 요일을 하나 이상 선택하세요.",
			"يرجى اختيار يوم واحد على الأقل لهذه القاعدة.",
			"Silakan pilih setidaknya satu hari untuk aturan ini." };

	public static final String chooseScanLocationText[] = {
			"Choose what to scan",
			"Chọn phạm vi quét",
			"Choose what to scan",
			"เลือกสิ่งที่จะสแกน",
			"चुनें कि क्या स्कैन करना है",
			"검사 범위 선택",
			"اختر ما تريد فحصه",
			"Pilih yang akan dipindai" };

	public static final String clearRecordLabels[] = {
			"Clear log",
			"Xóa nhật ký",
			"Clear log",
			"ล้างบันทึก",
			"लॉग साफ़ करें",
			"기록 지우기",
			"مسح السجل",
			"Hapus log" };

	public static final String clickRuleToRemoveHints[] = {
			"Tap a rule to remove it",
			"Chạm vào một quy tắc để xóa",
			"Tap a rule to remove it",
			"แตะที่กฎเพื่อลบ",
			"किसी नियम को हटाने के लिए उस पर टैप करें",
			"삭제하려면 규칙을 누르세요",
			"اضغط على قاعدة لحذفها",
			"Ketuk aturan untuk menghapusnya" };

	public static final String closeLabel[] = {
			"Close",
			"Đóng",
			"Close",
			"ปิด",
			"बंद करें",
			"닫기",
			"إغلاق",
			"Tutup" };

	public static final String closeText[] = {
			"Close",
			"Đóng",
			"Close",
			"ปิด",
			"बंद करें",
			"닫기",
			"إغلاق",
			"Tutup" };

	public static final String confirmMessages[] = {
			"Please check your order details. Do you want to send this order?",
			"Vui lòng kiểm tra lại thông tin đơn hàng. Bạn có muốn gửi đơn hàng này không?",
			"Please check your order details. Do you want to send this order?",
			"โปรดตรวจสอบรายละเอียดคำสั่งซื้อ คุณต้องการส่งคำสั่งซื้อนี้หรือไม่?",
			"कृपया अपने ऑर्डर का विवरण जाँच लें। क्या आप यह ऑर्डर भेजना चाहते हैं?",
			"주문 내용을 확인하세요. 이 주문을 보내시겠습니까?",
			"يرجى مراجعة تفاصيل طلبك. هل تريد إرسال هذا الطلب؟",
			"Silakan periksa detail pesanan Anda. Apakah Anda ingin mengirim pesanan ini?" };

	public static final String connectionErrorMessages[] = {
			"Cannot connect to the server. Please check your network connection and try again.",
			"Không thể kết nối tới máy chủ. Vui lòng kiểm tra kết nối mạng và thử lại.",
			"Cannot connect to the server. Please check your network connection and try again.",
			"ไม่สามารถเชื่อมต่อกับเซิร์ฟเวอร์ได้ โปรดตรวจสอบการเชื่อมต่อเครือข่ายแล้วลองอีกครั้ง",
			"सर्वर से कनेक्ट नहीं हो सका। कृपया अपना नेटवर्क कनेक्शन जाँचें और फिर से प्रयास करें।",
			"서버에 연결할 수 없습니다. 네트워크 연결을 확인한 후 다시 시도하세요.",
			"تعذر الاتصال بالخادم. يرجى التحقق من اتصال الشبكة والمحاولة مرة أخرى.",
			"Tidak dapat terhubung ke server. Silakan periksa koneksi jaringan Anda dan coba lagi." };

	public static final String contactsLabels[] = {
			"Contacts",
			"Danh bạ",
			"Contacts",
			"รายชื่อติดต่อ",
			"संपर्क",
			"연락처",
			"جهات الاتصال",
			"Kontak" };

	public static final String contactsNumberNote[] = {
			"Apps that can read or change your contacts",
			"Các ứng dụng có thể đọc hoặc thay đổi danh bạ của bạn",
			"Apps that can read or change your contacts",
			"แอปที่สามารถอ่านหรือแก้ไขรายชื่อติดต่อของคุณได้",
			"वे ऐप्स जो आपके संपर्क पढ़ या बदल सकते हैं",
			"연락처를 읽거나 변경할 수 있는 앱",
			"التطبيقات التي يمكنها قراءة جهات الاتصال أو تغييرها",
			"Aplikasi yang dapat membaca atau mengubah kontak Anda" };

	public static final String contactsNumberTitle[] = {
			"Read contacts",
			"Đọc danh bạ",
			"Read contacts",
			"อ่านรายชื่อติดต่อ",
			"संपर्क पढ़ना",
			"연락처 읽기",
			"قراءة جهات الاتصال",
			"Membaca kontak" };

	public static final String contactsSuffixes[] = {
			" contacts",
			" danh bạ",
			" contacts",
			" รายชื่อ",
			" संपर्क",
			"개 연락처",
			" جهة اتصال",
			" kontak" };

	public static final String contactsText[] = {
			"Contacts",
			"Danh bạ",
			"Contacts",
			"รายชื่อติดต่อ",
			"संपर्क",
			"연락처",
			"جهات الاتصال",
			"Kontak" };

	public static final String continueButtonLabels[] = {
			"Continue",
			"Tiếp tục",
			"Continue",
			"ดำเนินการต่อ",
			"जारी रखें",
			"계속",
			"متابعة",
			"Lanjutkan" };

	public static final String continueButtons[] = {
			"Continue",
			"Tiếp tục",
			"Continue",
			"ดำเนินการต่อ",
			"जारी रखें",
			"계속",
			"متابعة",
			"Lanjutkan" };

	public static final String customerAddressLabel[] = {
			"Address:",
			"Địa chỉ:",
			"Address:",
			"ที่อยู่:",
			"पता:",
			"주소:",
			"العنوان:",
			"Alamat:" };

	public static final String customerCardLabel[] = {
			"Card no.:",
			"Số thẻ:",
			"Card no.:",
			"หมายเลขบัตร:",
			"कार्ड नंबर:",
			"카드 번호:",
			"رقم البطاقة:",
			"No. kartu:" };

	public static final String customerEmailLabel[] = {
			"Email:",
			"Email:",
			"Email:",
			"อีเมล:",
			"ईमेल:",
			"이메일:",
			"البريد الإلكتروني:",
			"Email:" };

	public static final String customerExpiryLabel[] = {
			"Expiry date:",
			"Ngày hết hạn:",
			"Expiry date:",
			"วันหมดอายุ:",
			"समाप्ति तिथि:",
			"만료일:",
			"تاريخ الانتهاء:",
			"Berlaku hingga:" };

	public static final String customerInfoTitle[] = {
			"Customer information",
			"Thông tin khách hàng",
			"Customer information",
			"ข้อมูลลูกค้า",
			"ग्राहक जानकारी",
			"고객 정보",
			"معلومات العميل",
			"Informasi pelanggan" };

	public static final String customerNameLabel[] = {
			"Name:",
			"Họ tên:",
			"Name:",
			"ชื่อ:",
			"नाम:",
			"이름:",
			"الاسم:",
			"Nama:" };

	public static final String customerPhoneLabel[] = {
			"Phone:",
			"Điện thoại:",
			"Phone:",
			"โทรศัพท์:",
			"फ़ोन:",
			"전화번호:",
			"الهاتف:",
			"Telepon:" };

	public static final String dailyScheduleText[] = {
			"Daily",
			"Hằng ngày",
			"Daily",
			"ทุกวัน",
			"प्रतिदिन",
			"매일",
			"يوميًا",
			"Setiap hari" };

	public static final String dayFriLabels[] = {
			"Fri",
			"Thứ 6",
			"Fri",
			"ศุกร์",
			"शुक्र",
			"금",
			"الجمعة",
			"Jum" };

	public static final String dayMonLabels[] = {
			"Mon",
			"Thứ 2",
			"Mon",
			"จันทร์",
			"सोम",
			"월",
			"الاثنين",
			"Sen" };

	public static final String daySatLabels[] = {
			"Sat",
			"Thứ 7",
			"Sat",
			"เสาร์",
			"शनि",
			"토",
			"السبت",
			"Sab" };

	public static final String daysLabels[] = {
			" days left",
			" ngày còn lại",
			" days left",
			" วันคงเหลือ",
			" दिन शेष",
			"일 남음",
			" يومًا متبقية",
			" hari tersisa" };

	public static final String daysLeftLabels[] = {
			" more days",
			" ngày",
			" more days",
			" วัน",
			" दिन और मान्य है",
			"일 남았습니다",
			" يومًا أخرى",
			" hari lagi" };

	public static final String daysLeftPrefix[] = {
			"License time left: ",
			"Thời hạn bản quyền còn: ",
			"License time left: ",
			"ระยะเวลาใช้งานคงเหลือ: ",
			"लाइसेंस की शेष अवधि: ",
			"라이선스 남은 기간: ",
			"المدة المتبقية للترخيص: ",
			"Sisa masa lisensi: " };

	public static final String daysLeftPrefixes[] = {
			"Your license is valid for ",
			"Bản quyền còn hiệu lực ",
			"Your license is valid for ",
			"ลิขสิทธิ์ใช้งานได้อีก ",
			"आपका लाइसेंस ",
			"라이선스 유효 기간이 ",
			"ترخيصك صالح لمدة ",
			"Lisensi Anda masih berlaku " };

	public static final String daysLeftSuffix[] = {
			" days",
			" ngày",
			" days",
			" วัน",
			" दिन",
			"일",
			" يومًا",
			" hari" };

	public static final String daySunLabels[] = {
			"Sun",
			"Chủ nhật",
			"Sun",
			"อาทิตย์",
			"रवि",
			"일",
			"الأحد",
			"Min" };

	public static final String dayThuLabels[] = {
			"Thu",
			"Thứ 5",
			"Thu",
			"พฤหัสบดี",
			"गुरु",
			"목",
			"الخميس",
			"Kam" };

	public static final String dayTueLabels[] = {
			"Tue",
			"Thứ 3",
			"Tue",
			"อังคาร",
			"मंगल",
			"화",
			"الثلاثاء",
			"Sel" };

	public static final String dayWedLabels[] = {
			"Wed",
			"Thứ 4",
			"Wed",
			"พุธ",
			"बुध",
			"수",
			"الأربعاء",
			"Rab" };

	public static final String defaultSupportPhone[] = {
			"Hotline: 555 00.02",
			"Tổng đài hỗ trợ: 555 00.02",
			"Hotline: 555 00.02",
			"สายด่วน: 555 00.02",
			"हेल्पलाइन: 555 00.02",
			"고객센터: 555 00.02",
			"الخط الساخن: 555 00.02",
			"Layanan bantuan: 555 00.02" };

	public static final String deleteDiaryLabels[] = {
			"Do you want to delete all records in this log?",
			"Bạn có muốn xóa toàn bộ nhật ký này không?",
			"Do you want to delete all records in this log?",
			"คุณต้องการลบรายการทั้งหมดในบันทึกนี้หรือไม่?",
			"क्या आप इस लॉग के सभी रिकॉर्ड हटाना चाहते हैं?",
			"이 기록을 모두 삭제하시겠습니까?",
			"هل تريد حذف جميع السجلات في هذا السجل؟",
			"Apakah Anda ingin menghapus semua catatan di log ini?" };

	public static final String deleteLabels[] = {
			"Delete",
			"Xóa",
			"Delete",
			"ลบ",
			"हटाएँ",
			"삭제",
			"حذف",
			"Hapus" };

	public static final String descriptions[] = {
			"<b>Blacklist:</b> calls and messages from these numbers are always blocked. You can type a number or pick it from the call log or your messages.<br/><br/><b>Whitelist:</b> calls and messages from these numbers are never blocked.<br/><br/><b>Block by content:</b> messages that contain a word from your word list are blocked. You can let messages from your contacts through.<br/><br/>Everything that is blocked is kept in the block log, where you can read, restore or delete it.",
			"<b>Danh sách đen:</b> cuộc gọi và tin nhắn từ các số này luôn bị chặn. Bạn có thể nhập số hoặc chọn từ nhật ký cuộc gọi, tin nhắn.<br/><br/><b>Danh sách trắng:</b> cuộc gọi và tin nhắn từ các số này không bao giờ bị chặn.<br/><br/><b>Chặn theo nội dung:</b> tin nhắn có chứa từ khóa trong danh sách của bạn sẽ bị chặn. Bạn có thể cho phép tin nhắn từ danh bạ đi qua.<br/><br/>Mọi cuộc gọi, tin nhắn bị chặn đều được lưu trong nhật ký chặn, tại đó bạn có thể xem, khôi phục hoặc xóa.",
			"<b>Blacklist:</b> calls and messages from these numbers are always blocked. You can type a number or pick it from the call log or your messages.<br/><br/><b>Whitelist:</b> calls and messages from these numbers are never blocked.<br/><br/><b>Block by content:</b> messages that contain a word from your word list are blocked. You can let messages from your contacts through.<br/><br/>Everything that is blocked is kept in the block log, where you can read, restore or delete it.",
			"<b>บัญชีดำ:</b> สายเรียกเข้าและข้อความจากหมายเลขเหล่านี้จะถูกบล็อกเสมอ คุณสามารถพิมพ์หมายเลขหรือเลือกจากประวัติการโทรหรือข้อความได้<br/><br/><b>บัญชีขาว:</b> สายเรียกเข้าและข้อความจากหมายเลขเหล่านี้จะไม่ถูกบล็อก<br/><br/><b>บล็อกตามเนื้อหา:</b> ข้อความที่มีคำในรายการคำของคุณจะถูกบล็อก และคุณสามารถอนุญาตข้อความจากรายชื่อติดต่อได้<br/><br/>ทุกรายการที่ถูกบล็อกจะถูกเก็บไว้ในบันทึกการบล็อก ซึ่งคุณสามารถอ่าน กู้คืน หรือลบได้",
			"<b>ब्लैकलिस्ट:</b> इन नंबरों से आने वाली कॉल और संदेश हमेशा ब्लॉक किए जाते हैं। आप नंबर टाइप कर सकते हैं या कॉल लॉग या संदेशों से चुन सकते हैं।<br/><br/><b>व्हाइटलिस्ट:</b> इन नंबरों से आने वाली कॉल और संदेश कभी ब्लॉक नहीं किए जाते।<br/><br/><b>सामग्री के आधार पर ब्लॉक:</b> आपकी शब्द सूची के किसी शब्द वाले संदेश ब्लॉक किए जाते हैं। आप अपने संपर्कों के संदेशों को अनुमति दे सकते हैं।<br/><br/>ब्लॉक की गई सभी कॉल और संदेश ब्लॉक लॉग में रखे जाते हैं, जहाँ आप उन्हें पढ़ सकते हैं, वापस ला सकते हैं या हटा सकते हैं।",
			"<b>블랙리스트:</b> 이 번호에서 오는 전화와 메시지는 항상 차단됩니다. 번호를 직접 입력하거나 통화 기록 또는 메시지에서 선택할 수 있습니다.<br/><br/><b>화이트리스트:</b> 이 번호에서 오는 전화와 메시지는 절대 차단되지 않습니다.<br/><br/><b>내용으로 차단:</b> 단어 목록에 있는 단어가 포함된 메시지는 차단됩니다. 연락처에서 온 메시지는 허용하도록 설정할 수 있습니다.<br/><br/>차단된 모든 항목은 차단 기록에 보관되며, 여기에서 읽거나 복원하거나 삭제할 수 있습니다.",
			"<b>القائمة السوداء:</b> يتم دائمًا حظر المكالمات والرسائل الواردة من هذه الأرقام. يمكنك كتابة الرقم أو اختياره من سجل المكالمات أو الرسائل.<br/><br/><b>القائمة البيضاء:</b> لا يتم أبدًا حظر المكالمات والرسائل الواردة من هذه الأرقام.<br/><br/><b>الحظر حسب المحتوى:</b> يتم حظر الرسائل التي تحتوي على كلمة من قائمة كلماتك، ويمكنك السماح بالرسائل الواردة من جهات الاتصال.<br/><br/>يتم الاحتفاظ بكل ما يتم حظره في سجل الحظر، حيث يمكنك قراءته أو استعادته أو حذفه.",
			"<b>Daftar hitam:</b> panggilan dan pesan dari nomor-nomor ini selalu diblokir. Anda dapat mengetik nomor atau memilihnya dari log panggilan atau pesan.<br/><br/><b>Daftar putih:</b> panggilan dan pesan dari nomor-nomor ini tidak pernah diblokir.<br/><br/><b>Blokir berdasarkan isi:</b> pesan yang berisi kata dari daftar kata Anda akan diblokir. Anda dapat mengizinkan pesan dari kontak.<br/><br/>Semua yang diblokir disimpan di log blokir, tempat Anda dapat membaca, memulihkan, atau menghapusnya." };

	public static final String deviceAdminExplanation[] = {
			"Turn on device administrator so that the app can lock the screen and wipe your data if the phone is lost, and so that nobody else can uninstall it.",
			"Bật quyền quản trị thiết bị để ứng dụng có thể khóa màn hình, xóa dữ liệu khi điện thoại bị mất và ngăn người khác gỡ bỏ ứng dụng.",
			"Turn on device administrator so that the app can lock the screen and wipe your data if the phone is lost, and so that nobody else can uninstall it.",
			"เปิดใช้งานผู้ดูแลอุปกรณ์ เพื่อให้แอปสามารถล็อกหน้าจอและล้างข้อมูลเมื่อโทรศัพท์สูญหาย และป้องกันไม่ให้ผู้อื่นถอนการติดตั้งแอป",
			"डिवाइस व्यवस्थापक चालू करें, ताकि फ़ोन खो जाने पर ऐप स्क्रीन लॉक कर सके और डेटा मिटा सके, और कोई दूसरा इसे अनइंस्टॉल न कर सके।",
			"기기 관리자를 켜면 휴대폰을 분실했을 때 앱이 화면을 잠그고 데이터를 지울 수 있으며, 다른 사람이 앱을 삭제하지 못하게 됩니다.",
			"فعّل مسؤول الجهاز حتى يتمكن التطبيق من قفل الشاشة ومسح بياناتك عند فقدان الهاتف، ولكي لا يتمكن أي شخص آخر من إلغاء تثبيته.",
			"Aktifkan administrator perangkat agar aplikasi dapat mengunci layar dan menghapus data saat ponsel hilang, serta agar orang lain tidak dapat mencopot pemasangannya." };

	public static final String deviceAdminText[] = {
			"Prevent uninstall (device administrator)",
			"Chống gỡ cài đặt (quản trị thiết bị)",
			"Prevent uninstall (device administrator)",
			"ป้องกันการถอนการติดตั้ง (ผู้ดูแลอุปกรณ์)",
			"अनइंस्टॉल रोकें (डिवाइस व्यवस्थापक)",
			"삭제 방지(기기 관리자)",
			"منع إلغاء التثبيت (مسؤول الجهاز)",
			"Cegah pencopotan (administrator perangkat)" };

	public static final String dh[] = {
			"Auto-scan: ",
			"Quét tự động: ",
			"Auto-scan: ",
			"สแกนอัตโนมัติ: ",
			"स्वतः स्कैन: ",
			"자동 검사: ",
			"الفحص التلقائي: ",
			"Pindai otomatis: " };

	public static final String di[] = {
			"is safe.",
			"an toàn.",
			"is safe.",
			"ปลอดภัย",
			"सुरक्षित है।",
			"은(는) 안전합니다.",
			"آمن.",
			"aman." };

	public static final String dp[] = {
			"The app",
			"Ứng dụng",
			"The app",
			"แอป",
			"ऐप",
			"앱",
			"التطبيق",
			"Aplikasi" };

	public static final String eA[] = {
			"Tap the button below to buy a license online. The Pro features are turned on as soon as the payment is complete.",
			"Nhấn nút bên dưới để mua bản quyền trực tuyến. Các tính năng Pro sẽ được bật ngay khi thanh toán hoàn tất.",
			"Tap the button below to buy a license online. The Pro features are turned on as soon as the payment is complete.",
			"แตะปุ่มด้านล่างเพื่อซื้อลิขสิทธิ์ออนไลน์ ฟีเจอร์ Pro จะเปิดใช้งานทันทีเมื่อชำระเงินเสร็จสิ้น",
			"ऑनलाइन लाइसेंस खरीदने के लिए नीचे दिए गए बटन पर टैप करें। भुगतान पूरा होते ही प्रो सुविधाएँ चालू हो जाएँगी।",
			"아래 버튼을 눌러 온라인으로 라이선스를 구매하세요. 결제가 완료되면 바로 Pro 기능이 켜집니다.",
			"اضغط على الزر أدناه لشراء ترخيص عبر الإنترنت. سيتم تفعيل ميزات Pro فور إتمام الدفع.",
			"Ketuk tombol di bawah untuk membeli lisensi secara online. Fitur Pro langsung aktif setelah pembayaran selesai." };

	public static final String emailChangedMessages[] = {
			"Your email address has been changed.",
			"Đã thay đổi địa chỉ email thành công.",
			"Your email address has been changed.",
			"เปลี่ยนที่อยู่อีเมลเรียบร้อยแล้ว",
			"आपका ईमेल पता बदल दिया गया है।",
			"이메일 주소가 변경되었습니다.",
			"تم تغيير عنوان بريدك الإلكتروني.",
			"Alamat email Anda telah diubah." };

	public static final String emailHints[] = {
			"Your email address",
			"Địa chỉ email của bạn",
			"Your email address",
			"ที่อยู่อีเมลของคุณ",
			"आपका ईमेल पता",
			"이메일 주소",
			"عنوان بريدك الإلكتروني",
			"Alamat email Anda" };

	public static final String emailLabel[] = {
			"Email",
			"Email",
			"Email",
			"อีเมล",
			"ईमेल",
			"이메일",
			"البريد الإلكتروني",
			"Email" };

	public static final String emailLabels[] = {
			"Email:",
			"Email:",
			"Email:",
			"อีเมล:",
			"ईमेल:",
			"이메일:",
			"البريد الإلكتروني:",
			"Email:" };

	public static final String emailLabels3[] = {
			"Email address:",
			"Địa chỉ email:",
			"Email address:",
			"ที่อยู่อีเมล:",
			"ईमेल पता:",
			"이메일 주소:",
			"عنوان البريد الإلكتروني:",
			"Alamat email:" };

	public static final String emptyListMessages[] = {
			"There are no records.",
			"Không có bản ghi nào.",
			"There are no records.",
			"ไม่มีรายการบันทึก",
			"कोई रिकॉर्ड नहीं है।",
			"기록이 없습니다.",
			"لا توجد سجلات.",
			"Tidak ada catatan." };

	public static final String emptyNumberMessage[] = {
			"Please enter a phone number.",
			"Vui lòng nhập số điện thoại.",
			"Please enter a phone number.",
			"โปรดใส่หมายเลขโทรศัพท์",
			"कृपया फ़ोन नंबर दर्ज करें।",
			"전화번호를 입력하세요.",
			"يرجى إدخال رقم الهاتف.",
			"Silakan masukkan nomor telepon." };

	public static final String emptyWordMessage[] = {
			"Please enter a word to block.",
			"Vui lòng nhập từ khóa cần chặn.",
			"Please enter a word to block.",
			"โปรดใส่คำที่ต้องการบล็อก",
			"कृपया ब्लॉक करने के लिए कोई शब्द दर्ज करें।",
			"차단할 단어를 입력하세요.",
			"يرجى إدخال كلمة لحظرها.",
			"Silakan masukkan kata yang ingin diblokir." };

	public static final String enableLocationMessage[] = {
			"Location services are turned off. Do you want to open the settings and turn them on?",
			"Dịch vụ định vị đang tắt. Bạn có muốn mở phần cài đặt để bật không?",
			"Location services are turned off. Do you want to open the settings and turn them on?",
			"บริการระบุตำแหน่งปิดอยู่ คุณต้องการเปิดการตั้งค่าเพื่อเปิดใช้งานหรือไม่?",
			"स्थान सेवाएँ बंद हैं। क्या आप उन्हें चालू करने के लिए सेटिंग्स खोलना चाहते हैं?",
			"위치 서비스가 꺼져 있습니다. 설정을 열어 켜시겠습니까?",
			"خدمات الموقع متوقفة. هل تريد فتح الإعدادات لتشغيلها؟",
			"Layanan lokasi nonaktif. Apakah Anda ingin membuka pengaturan untuk mengaktifkannya?" };

	public static final String endLabels[] = {
			"End:",
			"Kết thúc:",
			"End:",
			"สิ้นสุด:",
			"समाप्ति:",
			"종료:",
			"النهاية:",
			"Selesai:" };

	public static final String endTimeErrors[] = {
			"The end time must be later than the start time.",
			"Thời gian kết thúc phải sau thời gian bắt đầu.",
			"The end time must be later than the start time.",
			"เวลาสิ้นสุดต้องอยู่หลังเวลาเริ่มต้น",
			"समाप्ति समय प्रारंभ समय के बाद का होना चाहिए।",
			"종료 시간은 시작 시간보다 늦어야 합니다.",
			"يجب أن يكون وقت الانتهاء بعد وقت البدء.",
			"Waktu selesai harus setelah waktu mulai." };

	public static final String endTimeText[] = {
			"End time",
			"Giờ kết thúc",
			"End time",
			"เวลาสิ้นสุด",
			"समाप्ति समय",
			"종료 시간",
			"وقت الانتهاء",
			"Waktu selesai" };

	public static final String enterKeyText[] = {
			"Enter license key",
			"Nhập mã bản quyền",
			"Enter license key",
			"ใส่รหัสลิขสิทธิ์",
			"लाइसेंस कुंजी दर्ज करें",
			"라이선스 키 입력",
			"أدخل مفتاح الترخيص",
			"Masukkan kunci lisensi" };

	public static final String enterPasswordHints[] = {
			"Please enter a password.",
			"Vui lòng nhập mật khẩu.",
			"Please enter a password.",
			"โปรดใส่รหัสผ่าน",
			"कृपया पासवर्ड दर्ज करें।",
			"비밀번호를 입력하세요.",
			"يرجى إدخال كلمة المرور.",
			"Silakan masukkan kata sandi." };

	public static final String enterPasswordHints2[] = {
			"Enter your account password",
			"Nhập mật khẩu tài khoản của bạn",
			"Enter your account password",
			"ใส่รหัสผ่านบัญชีของคุณ",
			"अपने खाते का पासवर्ड दर्ज करें",
			"계정 비밀번호를 입력하세요",
			"أدخل كلمة مرور حسابك",
			"Masukkan kata sandi akun Anda" };

	public static final String enterPasswordText[] = {
			"Enter password:",
			"Nhập mật khẩu:",
			"Enter password:",
			"ใส่รหัสผ่าน:",
			"पासवर्ड दर्ज करें:",
			"비밀번호 입력:",
			"أدخل كلمة المرور:",
			"Masukkan kata sandi:" };

	public static final String enterRuleNameWarnings[] = {
			"Please enter a name for the rule.",
			"Vui lòng nhập tên quy tắc.",
			"Please enter a name for the rule.",
			"โปรดใส่ชื่อกฎ",
			"कृपया नियम का नाम दर्ज करें।",
			"규칙 이름을 입력하세요.",
			"يرجى إدخال اسم للقاعدة.",
			"Silakan masukkan nama aturan." };

	public static final String enterSetupKeyPrompts[] = {
			"Enter the license key you received to activate the app.",
			"Nhập mã bản quyền bạn nhận được để kích hoạt ứng dụng.",
			"Enter the license key you received to activate the app.",
			"ใส่รหัสลิขสิทธิ์ที่คุณได้รับเพื่อเปิดใช้งานแอป",
			"ऐप सक्रिय करने के लिए आपको मिली लाइसेंस कुंजी दर्ज करें।",
			"앱을 활성화하려면 받은 라이선스 키를 입력하세요.",
			"أدخل مفتاح الترخيص الذي استلمته لتفعيل التطبيق.",
			"Masukkan kunci lisensi yang Anda terima untuk mengaktifkan aplikasi." };

	public static final String errorHelpContent[] = {
			"Your registration could not be checked because the app cannot reach the server.<br/><br/>Please make sure that Wi-Fi or mobile data is turned on, then try again.",
			"Không thể kiểm tra đăng ký của bạn do ứng dụng không kết nối được tới máy chủ.<br/><br/>Vui lòng bật Wi-Fi hoặc dữ liệu di động rồi thử lại.",
			"Your registration could not be checked because the app cannot reach the server.<br/><br/>Please make sure that Wi-Fi or mobile data is turned on, then try again.",
			"ไม่สามารถตรวจสอบการลงทะเบียนของคุณได้ เนื่องจากแอปเชื่อมต่อกับเซิร์ฟเวอร์ไม่ได้<br/><br/>โปรดตรวจสอบว่าเปิด Wi-Fi หรือข้อมูลมือถืออยู่ แล้วลองอีกครั้ง",
			"ऐप सर्वर से कनेक्ट नहीं हो सका, इसलिए आपके पंजीकरण की जाँच नहीं हो पाई।<br/><br/>कृपया सुनिश्चित करें कि वाई-फ़ाई या मोबाइल डेटा चालू है, फिर दोबारा प्रयास करें।",
			"앱이 서버에 연결할 수 없어 등록 정보를 확인하지 못했습니다.<br/><br/>Wi-Fi 또는 모바일 데이터가 켜져 있는지 확인한 후 다시 시도하세요.",
			"تعذر التحقق من تسجيلك لأن التطبيق لا يستطيع الاتصال بالخادم.<br/><br/>يرجى التأكد من تشغيل Wi-Fi أو بيانات الجوال ثم المحاولة مرة أخرى.",
			"Pendaftaran Anda tidak dapat diperiksa karena aplikasi tidak dapat terhubung ke server.<br/><br/>Pastikan Wi-Fi atau data seluler aktif, lalu coba lagi." };

	public static final String errorHelpTitle[] = {
			"Connection error",
			"Lỗi kết nối",
			"Connection error",
			"การเชื่อมต่อผิดพลาด",
			"कनेक्शन त्रुटि",
			"연결 오류",
			"خطأ في الاتصال",
			"Kesalahan koneksi" };

	public static final String eulaTitles[] = {
			"End User License Agreement",
			"Thỏa thuận bản quyền người dùng cuối",
			"End User License Agreement",
			"ข้อตกลงสิทธิ์การใช้งานสำหรับผู้ใช้",
			"अंतिम उपयोगकर्ता लाइसेंस अनुबंध",
			"최종 사용자 사용권 계약",
			"اتفاقية ترخيص المستخدم النهائي",
			"Perjanjian Lisensi Pengguna Akhir" };

	public static final String eulaUrls[] = {
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt",
			"http://eula.example/eula_v.txt" };

	public static final String exceptContactNumbers[] = {
			"Except numbers in contacts",
			"Trừ các số trong danh bạ",
			"Except numbers in contacts",
			"ยกเว้นหมายเลขในรายชื่อติดต่อ",
			"संपर्कों में सहेजे गए नंबरों को छोड़कर",
			"연락처에 있는 번호 제외",
			"باستثناء الأرقام الموجودة في جهات الاتصال",
			"Kecuali nomor di kontak" };

	public static final String exceptContactText[] = {
			"Don't block numbers in contacts",
			"Không chặn các số trong danh bạ",
			"Don't block numbers in contacts",
			"ไม่บล็อกหมายเลขในรายชื่อติดต่อ",
			"संपर्कों के नंबर ब्लॉक न करें",
			"연락처 번호는 차단 안 함",
			"عدم حظر الأرقام الموجودة في جهات الاتصال",
			"Jangan blokir nomor di kontak" };

	public static final String existingUserHelp[] = {
			"The app has not yet been able to check your account on the server.<br/><br/>Please turn on Wi-Fi or mobile data, then tap the button below to check again. All protection features work fully once the check is complete.",
			"Ứng dụng chưa kiểm tra được tài khoản của bạn trên máy chủ.<br/><br/>Vui lòng bật Wi-Fi hoặc dữ liệu di động rồi nhấn nút bên dưới để kiểm tra lại. Các tính năng bảo vệ sẽ hoạt động đầy đủ sau khi kiểm tra xong.",
			"The app has not yet been able to check your account on the server.<br/><br/>Please turn on Wi-Fi or mobile data, then tap the button below to check again. All protection features work fully once the check is complete.",
			"แอปยังไม่สามารถตรวจสอบบัญชีของคุณบนเซิร์ฟเวอร์ได้<br/><br/>โปรดเปิด Wi-Fi หรือข้อมูลมือถือ แล้วแตะปุ่มด้านล่างเพื่อตรวจสอบอีกครั้ง ฟีเจอร์การป้องกันทั้งหมดจะทำงานได้เต็มที่เมื่อการตรวจสอบเสร็จสิ้น",
			"ऐप अभी तक सर्वर पर आपके खाते की जाँच नहीं कर पाया है।<br/><br/>कृपया वाई-फ़ाई या मोबाइल डेटा चालू करें, फिर दोबारा जाँच करने के लिए नीचे दिए गए बटन पर टैप करें। जाँच पूरी होने के बाद सभी सुरक्षा सुविधाएँ पूरी तरह काम करेंगी।",
			"앱이 아직 서버에서 계정을 확인하지 못했습니다.<br/><br/>Wi-Fi 또는 모바일 데이터를 켠 후 아래 버튼을 눌러 다시 확인하세요. 확인이 완료되면 모든 보호 기능이 정상적으로 작동합니다.",
			"لم يتمكن التطبيق بعد من التحقق من حسابك على الخادم.<br/><br/>يرجى تشغيل Wi-Fi أو بيانات الجوال، ثم الضغط على الزر أدناه لإعادة التحقق. ستعمل جميع ميزات الحماية بالكامل بعد اكتمال التحقق.",
			"Aplikasi belum dapat memeriksa akun Anda di server.<br/><br/>Silakan aktifkan Wi-Fi atau data seluler, lalu ketuk tombol di bawah untuk memeriksa lagi. Semua fitur perlindungan akan berfungsi penuh setelah pemeriksaan selesai." };

	public static final String expiredInfoDefaultText[] = {
			"<b>Your license has expired.</b> Some protection features are now limited. Renew your license to keep your phone fully protected.",
			"<b>Bản quyền của bạn đã hết hạn.</b> Một số tính năng bảo vệ hiện đã bị giới hạn. Hãy gia hạn bản quyền để điện thoại luôn được bảo vệ đầy đủ.",
			"<b>Your license has expired.</b> Some protection features are now limited. Renew your license to keep your phone fully protected.",
			"<b>ลิขสิทธิ์ของคุณหมดอายุแล้ว</b> ฟีเจอร์การป้องกันบางอย่างถูกจำกัดการใช้งาน โปรดต่ออายุลิขสิทธิ์เพื่อให้โทรศัพท์ได้รับการป้องกันอย่างเต็มที่",
			"<b>आपका लाइसेंस समाप्त हो गया है।</b> कुछ सुरक्षा सुविधाएँ अब सीमित हैं। अपने फ़ोन को पूरी तरह सुरक्षित रखने के लिए लाइसेंस का नवीनीकरण करें।",
			"<b>라이선스가 만료되었습니다.</b> 일부 보호 기능이 제한됩니다. 휴대폰을 완벽하게 보호하려면 라이선스를 갱신하세요.",
			"<b>انتهت صلاحية ترخيصك.</b> أصبحت بعض ميزات الحماية محدودة الآن. جدّد ترخيصك للحفاظ على حماية هاتفك بالكامل.",
			"<b>Lisensi Anda telah kedaluwarsa.</b> Beberapa fitur perlindungan kini dibatasi. Perpanjang lisensi Anda agar ponsel tetap terlindungi sepenuhnya." };

	public static final String expiredInfoText[] = {
			"<b>Your license has expired.</b> Some protection features are now limited.",
			"<b>Bản quyền của bạn đã hết hạn.</b> Một số tính năng bảo vệ hiện đã bị giới hạn.",
			"<b>Your license has expired.</b> Some protection features are now limited.",
			"<b>ลิขสิทธิ์ของคุณหมดอายุแล้ว</b> ฟีเจอร์การป้องกันบางอย่างถูกจำกัดการใช้งาน",
			"<b>आपका लाइसेंस समाप्त हो गया है।</b> कुछ सुरक्षा सुविधाएँ अब सीमित हैं।",
			"<b>라이선스가 만료되었습니다.</b> 일부 보호 기능이 제한됩니다.",
			"<b>انتهت صلاحية ترخيصك.</b> أصبحت بعض ميزات الحماية محدودة الآن.",
			"<b>Lisensi Anda telah kedaluwarsa.</b> Beberapa fitur perlindungan kini dibatasi." };

	public static final String expiredInfoThailandText[] = {
			"<b>Your license has expired.</b><br/>Tap the button below to renew it. The app will send a text message from your phone to confirm your number.",
			"<b>Bản quyền của bạn đã hết hạn.</b><br/>Nhấn nút bên dưới để gia hạn. Ứng dụng sẽ gửi một tin nhắn từ điện thoại của bạn để xác nhận số điện thoại.",
			"<b>Your license has expired.</b><br/>Tap the button below to renew it. The app will send a text message from your phone to confirm your number.",
			"<b>ลิขสิทธิ์ของคุณหมดอายุแล้ว</b><br/>แตะปุ่มด้านล่างเพื่อต่ออายุ แอปจะส่งข้อความ SMS จากโทรศัพท์ของคุณเพื่อยืนยันหมายเลข",
			"<b>आपका लाइसेंस समाप्त हो गया है।</b><br/>नवीनीकरण के लिए नीचे दिए गए बटन पर टैप करें। आपका नंबर सत्यापित करने के लिए ऐप आपके फ़ोन से एक SMS भेजेगा।",
			"<b>라이선스가 만료되었습니다.</b><br/>아래 버튼을 눌러 갱신하세요. 번호 확인을 위해 앱이 휴대폰에서 문자 메시지를 보냅니다.",
			"<b>انتهت صلاحية ترخيصك.</b><br/>اضغط على الزر أدناه لتجديده. سيرسل التطبيق رسالة نصية من هاتفك لتأكيد رقمك.",
			"<b>Lisensi Anda telah kedaluwarsa.</b><br/>Ketuk tombol di bawah untuk memperpanjangnya. Aplikasi akan mengirim SMS dari ponsel Anda untuk mengonfirmasi nomor Anda." };

	public static final String expiredInstructionDefaultText[] = {
			"If you have already renewed, make sure the phone is connected to the internet and tap the button below to check your license again.",
			"Nếu bạn đã gia hạn, hãy đảm bảo điện thoại đang kết nối Internet rồi nhấn nút bên dưới để kiểm tra lại bản quyền.",
			"If you have already renewed, make sure the phone is connected to the internet and tap the button below to check your license again.",
			"หากคุณต่ออายุแล้ว โปรดตรวจสอบว่าโทรศัพท์เชื่อมต่ออินเทอร์เน็ตอยู่ แล้วแตะปุ่มด้านล่างเพื่อตรวจสอบลิขสิทธิ์อีกครั้ง",
			"यदि आपने पहले ही नवीनीकरण कर लिया है, तो सुनिश्चित करें कि फ़ोन इंटरनेट से जुड़ा है और लाइसेंस की दोबारा जाँच के लिए नीचे दिए गए बटन पर टैप करें।",
			"이미 갱신했다면 휴대폰이 인터넷에 연결되어 있는지 확인한 후 아래 버튼을 눌러 라이선스를 다시 확인하세요.",
			"إذا كنت قد جددت الترخيص بالفعل، فتأكد من اتصال الهاتف بالإنترنت ثم اضغط على الزر أدناه للتحقق من الترخيص مرة أخرى.",
			"Jika Anda sudah memperpanjang, pastikan ponsel terhubung ke internet, lalu ketuk tombol di bawah untuk memeriksa lisensi lagi." };

	public static final String expiredInstructionText[] = {
			"To keep your phone fully protected, order a new license, or tap <b>Enter license key</b> if you already have a key.",
			"Để điện thoại luôn được bảo vệ đầy đủ, hãy đặt mua bản quyền mới, hoặc nhấn <b>Nhập mã bản quyền</b> nếu bạn đã có mã.",
			"To keep your phone fully protected, order a new license, or tap <b>Enter license key</b> if you already have a key.",
			"เพื่อให้โทรศัพท์ได้รับการป้องกันอย่างเต็มที่ โปรดสั่งซื้อลิขสิทธิ์ใหม่ หรือแตะ <b>ใส่รหัสลิขสิทธิ์</b> หากคุณมีรหัสอยู่แล้ว",
			"अपने फ़ोन को पूरी तरह सुरक्षित रखने के लिए नया लाइसेंस ऑर्डर करें, या यदि आपके पास पहले से कुंजी है तो <b>लाइसेंस कुंजी दर्ज करें</b> पर टैप करें।",
			"휴대폰을 완벽하게 보호하려면 새 라이선스를 주문하거나, 이미 키가 있다면 <b>라이선스 키 입력</b>을 누르세요.",
			"للحفاظ على حماية هاتفك بالكامل، اطلب ترخيصًا جديدًا، أو اضغط على <b>أدخل مفتاح الترخيص</b> إذا كان لديك مفتاح بالفعل.",
			"Agar ponsel Anda tetap terlindungi sepenuhnya, pesan lisensi baru, atau ketuk <b>Masukkan kunci lisensi</b> jika Anda sudah memiliki kunci." };

	public static final String failedMessages[] = {
			"The request failed. Please try again.",
			"Yêu cầu không thành công. Vui lòng thử lại.",
			"The request failed. Please try again.",
			"ดำเนินการไม่สำเร็จ โปรดลองอีกครั้ง",
			"अनुरोध विफल रहा। कृपया फिर से प्रयास करें।",
			"요청을 처리하지 못했습니다. 다시 시도하세요.",
			"فشل الطلب. يرجى المحاولة مرة أخرى.",
			"Permintaan gagal. Silakan coba lagi." };

	public static final String fetchingInfoMessages[] = {
			"Loading information...",
			"Đang tải thông tin...",
			"Loading information...",
			"กำลังโหลดข้อมูล...",
			"जानकारी लोड हो रही है...",
			"정보를 불러오는 중...",
			"جارٍ تحميل المعلومات...",
			"Memuat informasi..." };

	public static final String footerContent[] = {
			"Our support team is ready to help you every day of the week.",
			"Đội ngũ hỗ trợ luôn sẵn sàng giúp đỡ bạn tất cả các ngày trong tuần.",
			"Our support team is ready to help you every day of the week.",
			"ทีมสนับสนุนพร้อมให้ความช่วยเหลือคุณทุกวัน",
			"हमारी सहायता टीम सप्ताह के हर दिन आपकी मदद के लिए तैयार है।",
			"고객 지원팀이 매일 도와드립니다.",
			"فريق الدعم جاهز لمساعدتك في جميع أيام الأسبوع.",
			"Tim dukungan kami siap membantu Anda setiap hari." };

	public static final String footerTitle[] = {
			"Customer care",
			"Chăm sóc khách hàng",
			"Customer care",
			"บริการลูกค้า",
			"ग्राहक सेवा",
			"고객 지원",
			"خدمة العملاء",
			"Layanan pelanggan" };

	public static final String forgotPasswordLabels[] = {
			"Forgot password?",
			"Quên mật khẩu?",
			"Forgot password?",
			"ลืมรหัสผ่าน?",
			"पासवर्ड भूल गए?",
			"비밀번호 찾기",
			"هل نسيت كلمة المرور؟",
			"Lupa kata sandi?" };

	public static final String forgotPasswordText[] = {
			"Forgot password?",
			"Quên mật khẩu?",
			"Forgot password?",
			"ลืมรหัสผ่าน?",
			"पासवर्ड भूल गए?",
			"비밀번호 찾기",
			"هل نسيت كلمة المرور؟",
			"Lupa kata sandi?" };

	public static final String fptUpgradeText[] = {
			"Upgrade partner edition to Pro",
			"Nâng cấp phiên bản đối tác lên bản Pro",
			"Upgrade partner edition to Pro",
			"อัปเกรดรุ่นพันธมิตรเป็นรุ่น Pro",
			"पार्टनर संस्करण को प्रो में अपग्रेड करें",
			"파트너 에디션을 Pro로 업그레이드",
			"ترقية إصدار الشريك إلى Pro",
			"Tingkatkan edisi mitra ke Pro" };

	public static final String friday[] = {
			"Friday",
			"Thứ Sáu",
			"Friday",
			"วันศุกร์",
			"शुक्रवार",
			"금요일",
			"الجمعة",
			"Jumat" };

	public static final String fridayShort[] = {
			"Fri",
			"T6",
			"Fri",
			"ศ.",
			"शुक्र",
			"금",
			"جمعة",
			"Jum" };

	public static final String fromBlacklistQuestions[] = {
			"from the blacklist?",
			"khỏi danh sách đen?",
			"from the blacklist?",
			"ออกจากบัญชีดำหรือไม่?",
			"को ब्लैकलिस्ट से?",
			"번호를 블랙리스트에서 삭제할까요?",
			"من القائمة السوداء؟",
			"dari daftar hitam?" };

	public static final String fromBlockedWordListQuestions[] = {
			" from the blocked word list?",
			" khỏi danh sách từ khóa bị chặn?",
			" from the blocked word list?",
			" ออกจากรายการคำที่บล็อกหรือไม่?",
			" को अवरुद्ध शब्द सूची से?",
			" 단어를 차단 단어 목록에서 삭제할까요?",
			" من قائمة الكلمات المحظورة؟",
			" dari daftar kata yang diblokir?" };

	public static final String fromCallLogText[] = {
			"From call log",
			"Từ nhật ký cuộc gọi",
			"From call log",
			"จากประวัติการโทร",
			"कॉल लॉग से",
			"통화 기록에서",
			"من سجل المكالمات",
			"Dari log panggilan" };

	public static final String fromContactText[] = {
			"From contacts",
			"Từ danh bạ",
			"From contacts",
			"จากรายชื่อติดต่อ",
			"संपर्कों से",
			"연락처에서",
			"من جهات الاتصال",
			"Dari kontak" };

	public static final String fromListQuestions[] = {
			"from the list?",
			"khỏi danh sách?",
			"from the list?",
			"ออกจากรายการหรือไม่?",
			"को सूची से?",
			"규칙을 목록에서 삭제할까요?",
			"من القائمة؟",
			"dari daftar?" };

	public static final String fromSmsText[] = {
			"From messages",
			"Từ tin nhắn",
			"From messages",
			"จากข้อความ",
			"संदेशों से",
			"메시지에서",
			"من الرسائل",
			"Dari pesan" };

	public static final String fromWhitelistQuestions[] = {
			"from the whitelist?",
			"khỏi danh sách trắng?",
			"from the whitelist?",
			"ออกจากบัญชีขาวหรือไม่?",
			"को व्हाइटलिस्ट से?",
			"번호를 화이트리스트에서 삭제할까요?",
			"من القائمة البيضاء؟",
			"dari daftar putih?" };

	public static final String fullScanText[] = {
			"Full scan",
			"Quét toàn bộ",
			"Full scan",
			"สแกนทั้งหมด",
			"पूर्ण स्कैन",
			"전체 검사",
			"فحص كامل",
			"Pindai penuh" };

	public static final String gW[] = {
			"<b>Upgrade to Pro</b> for full protection: automatic virus database updates, blocking of spam calls and messages, anti-theft and data backup.<br/>Order a license, or enter your license key if you already have one.",
			"<b>Nâng cấp lên bản Pro</b> để được bảo vệ toàn diện: tự động cập nhật cơ sở dữ liệu virus, chặn cuộc gọi và tin nhắn rác, chống trộm và sao lưu dữ liệu.<br/>Hãy đặt mua bản quyền, hoặc nhập mã bản quyền nếu bạn đã có.",
			"<b>Upgrade to Pro</b> for full protection: automatic virus database updates, blocking of spam calls and messages, anti-theft and data backup.<br/>Order a license, or enter your license key if you already have one.",
			"<b>อัปเกรดเป็นรุ่น Pro</b> เพื่อการป้องกันเต็มรูปแบบ: อัปเดตฐานข้อมูลไวรัสอัตโนมัติ บล็อกสายและข้อความสแปม ป้องกันการโจรกรรม และสำรองข้อมูล<br/>สั่งซื้อลิขสิทธิ์ หรือใส่รหัสลิขสิทธิ์หากคุณมีอยู่แล้ว",
			"पूर्ण सुरक्षा के लिए <b>प्रो में अपग्रेड करें</b>: वायरस डेटाबेस के स्वचालित अपडेट, स्पैम कॉल और संदेशों की ब्लॉकिंग, चोरी-रोधी सुरक्षा और डेटा बैकअप।<br/>लाइसेंस ऑर्डर करें, या यदि आपके पास पहले से लाइसेंस कुंजी है तो उसे दर्ज करें।",
			"<b>Pro로 업그레이드</b>하여 휴대폰을 완벽하게 보호하세요: 바이러스 데이터베이스 자동 업데이트, 스팸 전화 및 메시지 차단, 도난 방지, 데이터 백업.<br/>라이선스를 주문하거나, 이미 라이선스 키가 있다면 입력하세요.",
			"<b>قم بالترقية إلى Pro</b> للحصول على حماية كاملة: تحديث تلقائي لقاعدة بيانات الفيروسات، وحظر المكالمات والرسائل المزعجة، ومكافحة السرقة، والنسخ الاحتياطي للبيانات.<br/>اطلب ترخيصًا، أو أدخل مفتاح الترخيص إذا كان لديك مفتاح بالفعل.",
			"<b>Tingkatkan ke Pro</b> untuk perlindungan penuh: pembaruan otomatis basis data virus, pemblokiran panggilan dan pesan spam, anti-pencurian, dan pencadangan data.<br/>Pesan lisensi, atau masukkan kunci lisensi jika Anda sudah memilikinya." };

	public static final String gX[] = {
			"<b>Upgrade to Pro</b> for full protection: automatic virus database updates, blocking of spam calls and messages, anti-theft and data backup.",
			"<b>Nâng cấp lên bản Pro</b> để được bảo vệ toàn diện: tự động cập nhật cơ sở dữ liệu virus, chặn cuộc gọi và tin nhắn rác, chống trộm và sao lưu dữ liệu.",
			"<b>Upgrade to Pro</b> for full protection: automatic virus database updates, blocking of spam calls and messages, anti-theft and data backup.",
			"<b>อัปเกรดเป็นรุ่น Pro</b> เพื่อการป้องกันเต็มรูปแบบ: อัปเดตฐานข้อมูลไวรัสอัตโนมัติ บล็อกสายและข้อความสแปม ป้องกันการโจรกรรม และสำรองข้อมูล",
			"पूर्ण सुरक्षा के लिए <b>प्रो में अपग्रेड करें</b>: वायरस डेटाबेस के स्वचालित अपडेट, स्पैम कॉल और संदेशों की ब्लॉकिंग, चोरी-रोधी सुरक्षा और डेटा बैकअप।",
			"<b>Pro로 업그레이드</b>하여 휴대폰을 완벽하게 보호하세요: 바이러스 데이터베이스 자동 업데이트, 스팸 전화 및 메시지 차단, 도난 방지, 데이터 백업.",
			"<b>قم بالترقية إلى Pro</b> للحصول على حماية كاملة: تحديث تلقائي لقاعدة بيانات الفيروسات، وحظر المكالمات والرسائل المزعجة، ومكافحة السرقة، والنسخ الاحتياطي للبيانات.",
			"<b>Tingkatkan ke Pro</b> untuk perlindungan penuh: pembaruan otomatis basis data virus, pemblokiran panggilan dan pesan spam, anti-pencurian, dan pencadangan data." };

	public static final String helpLabels[] = {
			"Help",
			"Trợ giúp",
			"Help",
			"ความช่วยเหลือ",
			"सहायता",
			"도움말",
			"مساعدة",
			"Bantuan" };

	public static final String helpTexts[] = {
			"<br/><br/><b>Lock:</b> locks the phone so that nobody can use it without your password.<br/><b>Alarm:</b> makes the phone sound a loud alarm, even when it is set to silent.<br/><b>Call log:</b> gets the list of recent calls made on the phone.<br/><b>Take picture:</b> takes photos of the person using the phone.<br/><b>Back up data:</b> saves contacts and messages to the server.<br/><b>Wipe:</b> erases the personal data on the phone.<br/><b>Location:</b> finds where the phone is.",
			"<br/><br/><b>Khóa máy:</b> khóa điện thoại để không ai sử dụng được nếu không có mật khẩu của bạn.<br/><b>Báo động:</b> điện thoại phát âm thanh báo động lớn, kể cả khi đang ở chế độ im lặng.<br/><b>Nhật ký cuộc gọi:</b> lấy danh sách các cuộc gọi gần đây trên máy.<br/><b>Chụp ảnh:</b> chụp ảnh người đang sử dụng điện thoại.<br/><b>Sao lưu dữ liệu:</b> lưu danh bạ và tin nhắn lên máy chủ.<br/><b>Xóa dữ liệu:</b> xóa dữ liệu cá nhân trên điện thoại.<br/><b>Định vị:</b> xác định vị trí của điện thoại.",
			"<br/><br/><b>Lock:</b> locks the phone so that nobody can use it without your password.<br/><b>Alarm:</b> makes the phone sound a loud alarm, even when it is set to silent.<br/><b>Call log:</b> gets the list of recent calls made on the phone.<br/><b>Take picture:</b> takes photos of the person using the phone.<br/><b>Back up data:</b> saves contacts and messages to the server.<br/><b>Wipe:</b> erases the personal data on the phone.<br/><b>Location:</b> finds where the phone is.",
			"<br/><br/><b>ล็อกเครื่อง:</b> ล็อกโทรศัพท์เพื่อไม่ให้ผู้อื่นใช้งานได้หากไม่มีรหัสผ่านของคุณ<br/><b>สัญญาณเตือน:</b> ให้โทรศัพท์ส่งเสียงเตือนดัง แม้จะตั้งเป็นโหมดเงียบอยู่<br/><b>ประวัติการโทร:</b> รับรายการสายล่าสุดในโทรศัพท์<br/><b>ถ่ายภาพ:</b> ถ่ายภาพผู้ที่กำลังใช้โทรศัพท์<br/><b>สำรองข้อมูล:</b> บันทึกรายชื่อติดต่อและข้อความไว้บนเซิร์ฟเวอร์<br/><b>ล้างข้อมูล:</b> ลบข้อมูลส่วนตัวในโทรศัพท์<br/><b>ตำแหน่ง:</b> ค้นหาตำแหน่งของโทรศัพท์",
			"<br/><br/><b>लॉक:</b> फ़ोन को लॉक करता है ताकि आपके पासवर्ड के बिना कोई उसका उपयोग न कर सके।<br/><b>अलार्म:</b> फ़ोन में तेज़ अलार्म बजाता है, भले ही फ़ोन साइलेंट पर हो।<br/><b>कॉल लॉग:</b> फ़ोन पर हाल में हुई कॉल की सूची प्राप्त करता है।<br/><b>फ़ोटो लें:</b> फ़ोन का उपयोग कर रहे व्यक्ति की फ़ोटो लेता है।<br/><b>डेटा बैकअप:</b> संपर्कों और संदेशों को सर्वर पर सहेजता है।<br/><b>डेटा मिटाएँ:</b> फ़ोन पर मौजूद निजी डेटा मिटा देता है।<br/><b>स्थान:</b> पता लगाता है कि फ़ोन कहाँ है।",
			"<br/><br/><b>잠금:</b> 비밀번호 없이는 아무도 사용할 수 없도록 휴대폰을 잠급니다.<br/><b>경보:</b> 무음 모드에서도 휴대폰에서 큰 경보음이 울리게 합니다.<br/><b>통화 기록:</b> 휴대폰의 최근 통화 목록을 가져옵니다.<br/><b>사진 촬영:</b> 휴대폰을 사용하는 사람의 사진을 찍습니다.<br/><b>데이터 백업:</b> 연락처와 메시지를 서버에 저장합니다.<br/><b>데이터 삭제:</b> 휴대폰의 개인 데이터를 지웁니다.<br/><b>위치:</b> 휴대폰의 위치를 찾습니다.",
			"<br/><br/><b>القفل:</b> يقفل الهاتف حتى لا يتمكن أحد من استخدامه دون كلمة المرور الخاصة بك.<br/><b>الإنذار:</b> يجعل الهاتف يطلق صوت إنذار عاليًا حتى في الوضع الصامت.<br/><b>سجل المكالمات:</b> يحصل على قائمة المكالمات الأخيرة على الهاتف.<br/><b>التقاط صورة:</b> يلتقط صورًا للشخص الذي يستخدم الهاتف.<br/><b>النسخ الاحتياطي:</b> يحفظ جهات الاتصال والرسائل على الخادم.<br/><b>المسح:</b> يمسح البيانات الشخصية الموجودة على الهاتف.<br/><b>الموقع:</b> يحدد مكان الهاتف.",
			"<br/><br/><b>Kunci:</b> mengunci ponsel agar tidak ada yang dapat menggunakannya tanpa kata sandi Anda.<br/><b>Alarm:</b> membuat ponsel membunyikan alarm keras, bahkan dalam mode senyap.<br/><b>Log panggilan:</b> mengambil daftar panggilan terbaru di ponsel.<br/><b>Ambil foto:</b> memotret orang yang sedang menggunakan ponsel.<br/><b>Cadangkan data:</b> menyimpan kontak dan pesan ke server.<br/><b>Hapus data:</b> menghapus data pribadi di ponsel.<br/><b>Lokasi:</b> menemukan lokasi ponsel." };

	public static final String helpTexts2[] = {
			"<b>Private mode</b> blocks calls and messages during the hours you choose, for example at night or in meetings.<br/><br/>1. Enter a name for the rule.<br/>2. Choose the days of the week, the start time and the end time.<br/>3. Choose whether blocking ends within the same day or runs until the next day.<br/>4. If you wish, tick the option not to block numbers in your contacts.<br/><br/>You can create up to 3 rules. Calls and messages blocked by these rules are kept in a separate log.",
			"<b>Chế độ riêng tư</b> chặn cuộc gọi và tin nhắn trong khoảng thời gian bạn chọn, ví dụ ban đêm hoặc khi họp.<br/><br/>1. Nhập tên cho quy tắc.<br/>2. Chọn các ngày trong tuần, giờ bắt đầu và giờ kết thúc.<br/>3. Chọn chặn trong ngày hoặc chặn sang ngày hôm sau.<br/>4. Nếu muốn, đánh dấu tùy chọn không chặn các số trong danh bạ.<br/><br/>Bạn có thể tạo tối đa 3 quy tắc. Cuộc gọi và tin nhắn bị chặn theo các quy tắc này được lưu trong một nhật ký riêng.",
			"<b>Private mode</b> blocks calls and messages during the hours you choose, for example at night or in meetings.<br/><br/>1. Enter a name for the rule.<br/>2. Choose the days of the week, the start time and the end time.<br/>3. Choose whether blocking ends within the same day or runs until the next day.<br/>4. If you wish, tick the option not to block numbers in your contacts.<br/><br/>You can create up to 3 rules. Calls and messages blocked by these rules are kept in a separate log.",
			"<b>โหมดส่วนตัว</b> จะบล็อกสายเรียกเข้าและข้อความในช่วงเวลาที่คุณเลือก เช่น เวลากลางคืนหรือระหว่างประชุม<br/><br/>1. ตั้งชื่อกฎ<br/>2. เลือกวันในสัปดาห์ เวลาเริ่มต้น และเวลาสิ้นสุด<br/>3. เลือกว่าจะบล็อกภายในวันเดียวกันหรือต่อเนื่องถึงวันถัดไป<br/>4. หากต้องการ ให้เลือกตัวเลือกไม่บล็อกหมายเลขในรายชื่อติดต่อ<br/><br/>คุณสามารถสร้างกฎได้สูงสุด 3 กฎ สายและข้อความที่ถูกบล็อกตามกฎเหล่านี้จะถูกเก็บไว้ในบันทึกแยกต่างหาก",
			"<b>निजी मोड</b> आपके चुने हुए समय में कॉल और संदेशों को ब्लॉक करता है, जैसे रात में या मीटिंग के दौरान।<br/><br/>1. नियम का नाम दर्ज करें।<br/>2. सप्ताह के दिन, प्रारंभ समय और समाप्ति समय चुनें।<br/>3. चुनें कि ब्लॉकिंग उसी दिन समाप्त हो या अगले दिन तक चले।<br/>4. चाहें तो संपर्कों के नंबर ब्लॉक न करने का विकल्प चुनें।<br/><br/>आप अधिकतम 3 नियम बना सकते हैं। इन नियमों से ब्लॉक की गई कॉल और संदेश एक अलग लॉग में रखे जाते हैं।",
			"<b>개인 모드</b>는 밤이나 회의 중처럼 선택한 시간대에 전화와 메시지를 차단합니다.<br/><br/>1. 규칙 이름을 입력합니다.<br/>2. 요일, 시작 시간, 종료 시간을 선택합니다.<br/>3. 차단이 당일에 끝나는지 다음 날까지 이어지는지 선택합니다.<br/>4. 원하면 연락처에 있는 번호는 차단하지 않도록 선택합니다.<br/><br/>규칙은 최대 3개까지 만들 수 있습니다. 이 규칙으로 차단된 전화와 메시지는 별도의 기록에 보관됩니다.",
			"<b>الوضع الخاص</b> يحظر المكالمات والرسائل خلال الأوقات التي تختارها، مثل الليل أو أثناء الاجتماعات.<br/><br/>1. أدخل اسمًا للقاعدة.<br/>2. اختر أيام الأسبوع ووقت البدء ووقت الانتهاء.<br/>3. اختر ما إذا كان الحظر ينتهي في اليوم نفسه أو يستمر حتى اليوم التالي.<br/>4. إذا أردت، فعّل خيار عدم حظر الأرقام الموجودة في جهات الاتصال.<br/><br/>يمكنك إنشاء 3 قواعد كحد أقصى. يتم الاحتفاظ بالمكالمات والرسائل المحظورة بهذه القواعد في سجل منفصل.",
			"<b>Mode pribadi</b> memblokir panggilan dan pesan pada jam yang Anda pilih, misalnya malam hari atau saat rapat.<br/><br/>1. Masukkan nama aturan.<br/>2. Pilih hari dalam seminggu, waktu mulai, dan waktu selesai.<br/>3. Pilih apakah pemblokiran berakhir pada hari yang sama atau berlanjut hingga hari berikutnya.<br/>4. Jika perlu, centang opsi agar nomor di kontak tidak diblokir.<br/><br/>Anda dapat membuat hingga 3 aturan. Panggilan dan pesan yang diblokir oleh aturan ini disimpan di log terpisah." };

	public static final String historyText[] = {
			"History",
			"Lịch sử",
			"History",
			"ประวัติ",
			"इतिहास",
			"기록",
			"السجل",
			"Riwayat" };

	public static final String homepageUrl[] = {
			"http://portal.example/index2.php?language=en",
			"http://portal.example/index2.php?language=vi",
			"http://portal.example/index2.php?language=en",
			"http://portal.example/index2.php?language=en",
			"http://portal.example/index2.php?language=en",
			"http://portal.example/index2.php?language=en",
			"http://portal.example/index2.php?language=en",
			"http://portal.example/index2.php?language=en" };

	public static final String hotlineNumber[] = {
			"5550002",
			"5550002",
			"5550002",
			"5550002",
			"5550002",
			"5550002",
			"5550002",
			"5550002" };

	public static final String iB[] = {
			"<u>Or get a free license: install the companion calling and messaging app</u>",
			"<u>Hoặc nhận bản quyền miễn phí: cài đặt ứng dụng gọi điện và nhắn tin đi kèm</u>",
			"<u>Or get a free license: install the companion calling and messaging app</u>",
			"<u>หรือรับลิขสิทธิ์ฟรี: ติดตั้งแอปโทรและส่งข้อความที่ใช้ร่วมกัน</u>",
			"<u>या मुफ़्त लाइसेंस पाएँ: साथी कॉलिंग और मैसेजिंग ऐप इंस्टॉल करें</u>",
			"<u>또는 무료 라이선스 받기: 함께 제공되는 통화 및 메시지 앱 설치</u>",
			"<u>أو احصل على ترخيص مجاني: ثبّت تطبيق الاتصال والمراسلة المرافق</u>",
			"<u>Atau dapatkan lisensi gratis: pasang aplikasi panggilan dan pesan pendamping</u>" };

	public static final String iceDisabledWarningTexts[] = {
			"On this phone model, the emergency (ICE) information on the lock screen cannot be shown while the anti-theft screen lock is on.",
			"Trên dòng máy này, thông tin khẩn cấp (ICE) trên màn hình khóa sẽ không hiển thị khi bật khóa màn hình chống trộm.",
			"On this phone model, the emergency (ICE) information on the lock screen cannot be shown while the anti-theft screen lock is on.",
			"ในโทรศัพท์รุ่นนี้ ข้อมูลกรณีฉุกเฉิน (ICE) บนหน้าจอล็อกจะไม่แสดงขณะเปิดการล็อกหน้าจอป้องกันการโจรกรรม",
			"इस फ़ोन मॉडल पर, चोरी-रोधी स्क्रीन लॉक चालू रहने पर लॉक स्क्रीन पर आपातकालीन (ICE) जानकारी नहीं दिखाई जा सकती।",
			"이 휴대폰 모델에서는 도난 방지 화면 잠금이 켜져 있는 동안 잠금 화면에 긴급 연락처(ICE) 정보를 표시할 수 없습니다.",
			"في هذا الطراز من الهاتف، لا يمكن عرض معلومات الطوارئ (ICE) على شاشة القفل أثناء تشغيل قفل الشاشة لمكافحة السرقة.",
			"Pada model ponsel ini, informasi darurat (ICE) di layar kunci tidak dapat ditampilkan saat kunci layar anti-pencurian aktif." };

	public static final String includeContactsNumbersOptions[] = {
			"Including numbers in contacts",
			"Bao gồm cả các số trong danh bạ",
			"Including numbers in contacts",
			"รวมหมายเลขในรายชื่อติดต่อด้วย",
			"संपर्कों में सहेजे गए नंबरों सहित",
			"연락처에 있는 번호 포함",
			"بما في ذلك الأرقام الموجودة في جهات الاتصال",
			"Termasuk nomor di kontak" };

	public static final String inDayText[] = {
			"Within the same day",
			"Trong ngày",
			"Within the same day",
			"ภายในวันเดียวกัน",
			"उसी दिन के भीतर",
			"당일",
			"خلال اليوم نفسه",
			"Dalam hari yang sama" };

	public static final String infectedLabels[] = {
			"Infected with",
			"Nhiễm",
			"Infected with",
			"ติดมัลแวร์",
			"संक्रमित:",
			"감염:",
			"مصاب بـ",
			"Terinfeksi" };

	public static final String infoNumberNote[] = {
			"Apps that can read your phone number, device ID and call status",
			"Các ứng dụng có thể đọc số điện thoại, mã thiết bị và trạng thái cuộc gọi",
			"Apps that can read your phone number, device ID and call status",
			"แอปที่สามารถอ่านหมายเลขโทรศัพท์ รหัสอุปกรณ์ และสถานะการโทรของคุณได้",
			"वे ऐप्स जो आपका फ़ोन नंबर, डिवाइस आईडी और कॉल की स्थिति पढ़ सकते हैं",
			"전화번호, 기기 ID, 통화 상태를 읽을 수 있는 앱",
			"التطبيقات التي يمكنها قراءة رقم هاتفك ومعرّف الجهاز وحالة المكالمات",
			"Aplikasi yang dapat membaca nomor telepon, ID perangkat, dan status panggilan Anda" };

	public static final String infoNumberTitle[] = {
			"Read phone information",
			"Đọc thông tin điện thoại",
			"Read phone information",
			"อ่านข้อมูลโทรศัพท์",
			"फ़ोन की जानकारी पढ़ना",
			"휴대폰 정보 읽기",
			"قراءة معلومات الهاتف",
			"Membaca info ponsel" };

	public static final String insertFromCallLogsLabels[] = {
			"Add from call log",
			"Thêm từ nhật ký cuộc gọi",
			"Add from call log",
			"เพิ่มจากประวัติการโทร",
			"कॉल लॉग से जोड़ें",
			"통화 기록에서 추가",
			"إضافة من سجل المكالمات",
			"Tambah dari log panggilan" };

	public static final String insertFromSmsLabels[] = {
			"Add from messages",
			"Thêm từ tin nhắn",
			"Add from messages",
			"เพิ่มจากข้อความ",
			"संदेशों से जोड़ें",
			"메시지에서 추가",
			"إضافة من الرسائل",
			"Tambah dari pesan" };

	public static final String installBtalkLicensePrompts[] = {
			"Install the free companion calling and messaging app and receive a free license. <u>Tap here to install</u>",
			"Cài đặt ứng dụng gọi điện và nhắn tin miễn phí đi kèm để nhận bản quyền miễn phí. <u>Nhấn vào đây để cài đặt</u>",
			"Install the free companion calling and messaging app and receive a free license. <u>Tap here to install</u>",
			"ติดตั้งแอปโทรและส่งข้อความฟรีที่ใช้ร่วมกัน แล้วรับลิขสิทธิ์ฟรี <u>แตะที่นี่เพื่อติดตั้ง</u>",
			"मुफ़्त साथी कॉलिंग और मैसेजिंग ऐप इंस्टॉल करें और मुफ़्त लाइसेंस पाएँ। <u>इंस्टॉल करने के लिए यहाँ टैप करें</u>",
			"함께 제공되는 무료 통화 및 메시지 앱을 설치하고 무료 라이선스를 받으세요. <u>설치하려면 여기를 누르세요</u>",
			"ثبّت تطبيق الاتصال والمراسلة المرافق المجاني واحصل على ترخيص مجاني. <u>اضغط هنا للتثبيت</u>",
			"Pasang aplikasi panggilan dan pesan pendamping yang gratis, lalu dapatkan lisensi gratis. <u>Ketuk di sini untuk memasang</u>" };

	public static final String installLabels[] = {
			"Install",
			"Cài đặt",
			"Install",
			"ติดตั้ง",
			"इंस्टॉल करें",
			"설치",
			"تثبيت",
			"Pasang" };

	public static final String installSafeBoxPrompts[] = {
			"Install the companion apps to complete your protection",
			"Cài đặt các ứng dụng đi kèm để hoàn tất việc bảo vệ",
			"Install the companion apps to complete your protection",
			"ติดตั้งแอปที่ใช้ร่วมกันเพื่อการป้องกันที่สมบูรณ์",
			"अपनी सुरक्षा पूरी करने के लिए साथी ऐप्स इंस्टॉल करें",
			"보호를 완료하려면 함께 제공되는 앱을 설치하세요",
			"ثبّت التطبيقات المرافقة لإكمال الحماية",
			"Pasang aplikasi pendamping untuk melengkapi perlindungan Anda" };

	public static final String invalidKeyMessage[] = {
			"The license key is not valid. Please check it and enter it again.",
			"Mã bản quyền không hợp lệ. Vui lòng kiểm tra và nhập lại.",
			"The license key is not valid. Please check it and enter it again.",
			"รหัสลิขสิทธิ์ไม่ถูกต้อง โปรดตรวจสอบและใส่อีกครั้ง",
			"लाइसेंस कुंजी मान्य नहीं है। कृपया इसे जाँचें और फिर से दर्ज करें।",
			"라이선스 키가 올바르지 않습니다. 확인 후 다시 입력하세요.",
			"مفتاح الترخيص غير صالح. يرجى التحقق منه وإدخاله مرة أخرى.",
			"Kunci lisensi tidak valid. Silakan periksa dan masukkan lagi." };

	public static final String invalidKeyMessages[] = {
			"The key is incomplete. Please enter all 12 characters of the key.",
			"Mã chưa đủ. Vui lòng nhập đủ 12 ký tự của mã.",
			"The key is incomplete. Please enter all 12 characters of the key.",
			"รหัสไม่ครบ โปรดใส่รหัสให้ครบทั้ง 12 ตัวอักษร",
			"कुंजी अधूरी है। कृपया कुंजी के सभी 12 अक्षर दर्ज करें।",
			"키가 완전하지 않습니다. 키 12자리를 모두 입력하세요.",
			"المفتاح غير مكتمل. يرجى إدخال جميع أحرف المفتاح الاثني عشر.",
			"Kunci belum lengkap. Silakan masukkan ke-12 karakter kunci." };

	public static final String invalidLicenseKeyMessages[] = {
			"The server did not accept this license key. Please check the key and try again.",
			"Máy chủ không chấp nhận mã bản quyền này. Vui lòng kiểm tra lại mã và thử lại.",
			"The server did not accept this license key. Please check the key and try again.",
			"เซิร์ฟเวอร์ไม่ยอมรับรหัสลิขสิทธิ์นี้ โปรดตรวจสอบรหัสแล้วลองอีกครั้ง",
			"सर्वर ने यह लाइसेंस कुंजी स्वीकार नहीं की। कृपया कुंजी जाँचें और फिर से प्रयास करें।",
			"서버에서 이 라이선스 키를 인정하지 않았습니다. 키를 확인한 후 다시 시도하세요.",
			"لم يقبل الخادم مفتاح الترخيص هذا. يرجى التحقق من المفتاح والمحاولة مرة أخرى.",
			"Server tidak menerima kunci lisensi ini. Silakan periksa kunci dan coba lagi." };

	public static final String inviteHtml[] = {
			"Get free license days: <u>install the companion calling and messaging app</u>",
			"Nhận thêm ngày sử dụng miễn phí: <u>cài đặt ứng dụng gọi điện và nhắn tin đi kèm</u>",
			"Get free license days: <u>install the companion calling and messaging app</u>",
			"รับวันใช้งานฟรีเพิ่ม: <u>ติดตั้งแอปโทรและส่งข้อความที่ใช้ร่วมกัน</u>",
			"मुफ़्त लाइसेंस दिन पाएँ: <u>साथी कॉलिंग और मैसेजिंग ऐप इंस्टॉल करें</u>",
			"무료 라이선스 기간 받기: <u>함께 제공되는 통화 및 메시지 앱 설치</u>",
			"احصل على أيام ترخيص مجانية: <u>ثبّت تطبيق الاتصال والمراسلة المرافق</u>",
			"Dapatkan hari lisensi gratis: <u>pasang aplikasi panggilan dan pesan pendamping</u>" };

	public static final String keyExpiredMessage[] = {
			"This license key has expired.",
			"Mã bản quyền này đã hết hạn.",
			"This license key has expired.",
			"รหัสลิขสิทธิ์นี้หมดอายุแล้ว",
			"यह लाइसेंस कुंजी समाप्त हो चुकी है।",
			"이 라이선스 키는 만료되었습니다.",
			"انتهت صلاحية مفتاح الترخيص هذا.",
			"Kunci lisensi ini sudah kedaluwarsa." };

	public static final String keyLockedMessage[] = {
			"This license key has been locked. Please contact customer support.",
			"Mã bản quyền này đã bị khóa. Vui lòng liên hệ bộ phận hỗ trợ khách hàng.",
			"This license key has been locked. Please contact customer support.",
			"รหัสลิขสิทธิ์นี้ถูกล็อกแล้ว โปรดติดต่อฝ่ายบริการลูกค้า",
			"यह लाइसेंस कुंजी लॉक कर दी गई है। कृपया ग्राहक सहायता से संपर्क करें।",
			"이 라이선스 키는 잠겼습니다. 고객 지원팀에 문의해 주세요.",
			"تم قفل مفتاح الترخيص هذا. يرجى الاتصال بدعم العملاء.",
			"Kunci lisensi ini telah dikunci. Silakan hubungi layanan pelanggan." };

	public static final String keyUsedMessage[] = {
			"This license key has already been used on another device.",
			"Mã bản quyền này đã được sử dụng trên thiết bị khác.",
			"This license key has already been used on another device.",
			"รหัสลิขสิทธิ์นี้ถูกใช้งานบนอุปกรณ์อื่นแล้ว",
			"यह लाइसेंस कुंजी पहले ही किसी अन्य डिवाइस पर उपयोग की जा चुकी है।",
			"이 라이선스 키는 이미 다른 기기에서 사용되었습니다.",
			"تم استخدام مفتاح الترخيص هذا بالفعل على جهاز آخر.",
			"Kunci lisensi ini sudah digunakan di perangkat lain." };

	public static final String languageLabel[] = {
			"Language",
			"Ngôn ngữ",
			"Language",
			"ภาษา",
			"भाषा",
			"언어",
			"اللغة",
			"Bahasa" };

	public static final String laterText[] = {
			"Later",
			"Để sau",
			"Later",
			"ภายหลัง",
			"बाद में",
			"나중에",
			"لاحقًا",
			"Nanti" };

	public static final String licenseByMonthLabels[] = {
			"Monthly license (paid by SMS)",
			"Bản quyền theo tháng (thanh toán qua SMS)",
			"Monthly license (paid by SMS)",
			"ลิขสิทธิ์รายเดือน (ชำระผ่าน SMS)",
			"मासिक लाइसेंस (SMS द्वारा भुगतान)",
			"월간 라이선스 (SMS 결제)",
			"ترخيص شهري (الدفع عبر رسالة SMS)",
			"Lisensi bulanan (bayar melalui SMS)" };

	public static final String licenseByYearLabels[] = {
			"Yearly license (paid by SMS)",
			"Bản quyền theo năm (thanh toán qua SMS)",
			"Yearly license (paid by SMS)",
			"ลิขสิทธิ์รายปี (ชำระผ่าน SMS)",
			"वार्षिक लाइसेंस (SMS द्वारा भुगतान)",
			"연간 라이선스 (SMS 결제)",
			"ترخيص سنوي (الدفع عبر رسالة SMS)",
			"Lisensi tahunan (bayar melalui SMS)" };

	public static final String licensedStatus[] = {
			"Licensed",
			"Đã có bản quyền",
			"Licensed",
			"มีลิขสิทธิ์แล้ว",
			"लाइसेंस प्राप्त",
			"정품 인증됨",
			"مرخَّص",
			"Berlisensi" };

	public static final String licenseLabels[] = {
			"License",
			"Bản quyền",
			"License",
			"ลิขสิทธิ์",
			"लाइसेंस",
			"라이선스",
			"الترخيص",
			"Lisensi" };

	public static final String licenseRegisteredMessages[] = {
			"This license key has already been registered. Please enter a different key.",
			"Mã bản quyền này đã được đăng ký. Vui lòng nhập mã khác.",
			"This license key has already been registered. Please enter a different key.",
			"รหัสลิขสิทธิ์นี้ได้ลงทะเบียนไว้แล้ว โปรดป้อนรหัสอื่น",
			"यह लाइसेंस कुंजी पहले ही पंजीकृत है। कृपया कोई दूसरी कुंजी दर्ज करें।",
			"이 라이선스 키는 이미 등록되었습니다. 다른 키를 입력해 주세요.",
			"مفتاح الترخيص هذا مسجَّل بالفعل. يرجى إدخال مفتاح آخر.",
			"Kunci lisensi ini sudah terdaftar. Silakan masukkan kunci lain." };

	public static final String licenseRenewSuccessMessages[] = {
			"Your license has been renewed successfully.",
			"Gia hạn bản quyền thành công.",
			"Your license has been renewed successfully.",
			"ต่ออายุลิขสิทธิ์เรียบร้อยแล้ว",
			"आपका लाइसेंस सफलतापूर्वक नवीनीकृत हो गया है।",
			"라이선스가 성공적으로 갱신되었습니다.",
			"تم تجديد ترخيصك بنجاح.",
			"Lisensi Anda berhasil diperpanjang." };

	public static final String licenseTitle[] = {
			"License",
			"Bản quyền",
			"License",
			"ลิขสิทธิ์",
			"लाइसेंस",
			"라이선스",
			"الترخيص",
			"Lisensi" };

	public static final String licenseUpdatedText[] = {
			"Your license information has been updated.",
			"Thông tin bản quyền của bạn đã được cập nhật.",
			"Your license information has been updated.",
			"ข้อมูลลิขสิทธิ์ของคุณได้รับการอัปเดตแล้ว",
			"आपके लाइसेंस की जानकारी अपडेट कर दी गई है।",
			"라이선스 정보가 업데이트되었습니다.",
			"تم تحديث معلومات ترخيصك.",
			"Informasi lisensi Anda telah diperbarui." };

	public static final String locationRecordTitles[] = {
			"Location history",
			"Lịch sử vị trí",
			"Location history",
			"ประวัติตำแหน่ง",
			"स्थान इतिहास",
			"위치 기록",
			"سجل المواقع",
			"Riwayat lokasi" };

	public static final String locationText[] = {
			"Locate phone",
			"Định vị điện thoại",
			"Locate phone",
			"ระบุตำแหน่งโทรศัพท์",
			"फ़ोन का स्थान पता करें",
			"휴대폰 위치 찾기",
			"تحديد موقع الهاتف",
			"Lacak lokasi ponsel" };

	public static final String loginBeforeBackupMessages[] = {
			"Please log in to your account before backing up data to the server.",
			"Vui lòng đăng nhập tài khoản trước khi sao lưu dữ liệu lên máy chủ.",
			"Please log in to your account before backing up data to the server.",
			"โปรดเข้าสู่ระบบบัญชีของคุณก่อนสำรองข้อมูลไปยังเซิร์ฟเวอร์",
			"सर्वर पर डेटा का बैकअप लेने से पहले कृपया अपने खाते में लॉग इन करें।",
			"서버에 데이터를 백업하기 전에 계정에 로그인해 주세요.",
			"يرجى تسجيل الدخول إلى حسابك قبل النسخ الاحتياطي للبيانات على الخادم.",
			"Silakan masuk ke akun Anda sebelum mencadangkan data ke server." };

	public static final String loginButtonLabels[] = {
			"Log in",
			"Đăng nhập",
			"Log in",
			"เข้าสู่ระบบ",
			"लॉग इन",
			"로그인",
			"تسجيل الدخول",
			"Masuk" };

	public static final String loginFailureMessages[] = {
			"Login failed. The password is incorrect.",
			"Đăng nhập thất bại. Mật khẩu không đúng.",
			"Login failed. The password is incorrect.",
			"เข้าสู่ระบบไม่สำเร็จ รหัสผ่านไม่ถูกต้อง",
			"लॉग इन विफल रहा। पासवर्ड गलत है।",
			"로그인에 실패했습니다. 비밀번호가 올바르지 않습니다.",
			"فشل تسجيل الدخول. كلمة المرور غير صحيحة.",
			"Gagal masuk. Kata sandi salah." };

	public static final String loginProgressMessages[] = {
			"Logging in, please wait...",
			"Đang đăng nhập, vui lòng đợi...",
			"Logging in, please wait...",
			"กำลังเข้าสู่ระบบ โปรดรอสักครู่...",
			"लॉग इन हो रहा है, कृपया प्रतीक्षा करें...",
			"로그인 중입니다. 잠시 기다려 주세요...",
			"جارٍ تسجيل الدخول، يرجى الانتظار...",
			"Sedang masuk, harap tunggu..." };

	public static final String loginRequiredMessage[] = {
			"You need to log in before backing up your data. Tap OK to log in.",
			"Bạn cần đăng nhập trước khi sao lưu dữ liệu. Nhấn OK để đăng nhập.",
			"You need to log in before backing up your data. Tap OK to log in.",
			"คุณต้องเข้าสู่ระบบก่อนสำรองข้อมูล แตะ OK เพื่อเข้าสู่ระบบ",
			"डेटा का बैकअप लेने से पहले आपको लॉग इन करना होगा। लॉग इन करने के लिए OK दबाएँ।",
			"데이터를 백업하려면 먼저 로그인해야 합니다. 로그인하려면 OK를 누르세요.",
			"يجب تسجيل الدخول قبل النسخ الاحتياطي لبياناتك. اضغط OK لتسجيل الدخول.",
			"Anda harus masuk sebelum mencadangkan data. Ketuk OK untuk masuk." };

	public static final String loginRequiredMessages[] = {
			"You need to log in to your account before activating a license key.",
			"Bạn cần đăng nhập tài khoản trước khi kích hoạt mã bản quyền.",
			"You need to log in to your account before activating a license key.",
			"คุณต้องเข้าสู่ระบบบัญชีก่อนเปิดใช้งานรหัสลิขสิทธิ์",
			"लाइसेंस कुंजी सक्रिय करने से पहले आपको अपने खाते में लॉग इन करना होगा।",
			"라이선스 키를 활성화하려면 먼저 계정에 로그인해야 합니다.",
			"يجب تسجيل الدخول إلى حسابك قبل تفعيل مفتاح الترخيص.",
			"Anda harus masuk ke akun sebelum mengaktifkan kunci lisensi." };

	public static final String loginSuccessMessages[] = {
			"Logged in successfully.",
			"Đăng nhập thành công.",
			"Logged in successfully.",
			"เข้าสู่ระบบสำเร็จ",
			"सफलतापूर्वक लॉग इन हो गया।",
			"로그인되었습니다.",
			"تم تسجيل الدخول بنجاح.",
			"Berhasil masuk." };

	public static final String loginText[] = {
			"Log in",
			"Đăng nhập",
			"Log in",
			"เข้าสู่ระบบ",
			"लॉग इन",
			"로그인",
			"تسجيل الدخول",
			"Masuk" };

	public static final String malwareCountLabels[] = {
			"Malware found:",
			"Số mã độc phát hiện:",
			"Malware found:",
			"มัลแวร์ที่พบ:",
			"पाए गए मैलवेयर:",
			"발견된 악성코드:",
			"البرامج الضارة المكتشفة:",
			"Malware ditemukan:" };

	public static final String malwareRemovePrompts[] = {
			"Please continue to view and remove the detected malware.",
			"Hãy tiếp tục để xem và gỡ bỏ các mã độc đã phát hiện.",
			"Please continue to view and remove the detected malware.",
			"โปรดดำเนินการต่อเพื่อดูและลบมัลแวร์ที่ตรวจพบ",
			"पाए गए मैलवेयर को देखने और हटाने के लिए कृपया आगे बढ़ें।",
			"발견된 악성코드를 확인하고 제거하려면 계속 진행하세요.",
			"يرجى المتابعة لعرض البرامج الضارة المكتشفة وإزالتها.",
			"Silakan lanjutkan untuk melihat dan menghapus malware yang terdeteksi." };

	public static final String maxRulesWarnings[] = {
			"You can create at most 3 time rules. Delete a rule before adding a new one.",
			"Bạn chỉ có thể tạo tối đa 3 quy tắc chặn theo thời gian. Hãy xóa bớt một quy tắc trước khi thêm mới.",
			"You can create at most 3 time rules. Delete a rule before adding a new one.",
			"คุณสร้างกฎตามช่วงเวลาได้สูงสุด 3 กฎ โปรดลบกฎเดิมก่อนเพิ่มกฎใหม่",
			"आप अधिकतम 3 समय नियम बना सकते हैं। नया नियम जोड़ने से पहले कोई नियम हटाएँ।",
			"시간 규칙은 최대 3개까지 만들 수 있습니다. 새 규칙을 추가하려면 기존 규칙을 삭제하세요.",
			"يمكنك إنشاء 3 قواعد زمنية كحد أقصى. احذف قاعدة قبل إضافة قاعدة جديدة.",
			"Anda hanya dapat membuat maksimal 3 aturan waktu. Hapus satu aturan sebelum menambahkan yang baru." };

	public static final String mergeDataText[] = {
			"Merge with previous backup",
			"Gộp với bản sao lưu trước",
			"Merge with previous backup",
			"รวมกับข้อมูลสำรองก่อนหน้า",
			"पिछले बैकअप के साथ मिलाएँ",
			"이전 백업과 병합",
			"الدمج مع النسخة الاحتياطية السابقة",
			"Gabungkan dengan cadangan sebelumnya" };

	public static final String messagesSuffixes[] = {
			" messages",
			" tin nhắn",
			" messages",
			" ข้อความ",
			" संदेश",
			"개의 메시지",
			" رسالة",
			" pesan" };

	public static final String minLengthHints[] = {
			"At least 6 characters",
			"Tối thiểu 6 ký tự",
			"At least 6 characters",
			"อย่างน้อย 6 ตัวอักษร",
			"कम से कम 6 अक्षर",
			"6자 이상",
			"6 أحرف على الأقل",
			"Minimal 6 karakter" };

	public static final String missingPhoneNumberMessage[] = {
			"Your phone number has not been registered yet. Please complete the account setup first.",
			"Số điện thoại của bạn chưa được đăng ký. Vui lòng hoàn tất thiết lập tài khoản trước.",
			"Your phone number has not been registered yet. Please complete the account setup first.",
			"ยังไม่ได้ลงทะเบียนหมายเลขโทรศัพท์ของคุณ โปรดตั้งค่าบัญชีให้เสร็จก่อน",
			"आपका फ़ोन नंबर अभी पंजीकृत नहीं है। कृपया पहले खाता सेटअप पूरा करें।",
			"전화번호가 아직 등록되지 않았습니다. 먼저 계정 설정을 완료해 주세요.",
			"لم يتم تسجيل رقم هاتفك بعد. يرجى إكمال إعداد الحساب أولاً.",
			"Nomor telepon Anda belum terdaftar. Silakan selesaikan pengaturan akun terlebih dahulu." };

	public static final String mobileDataNote[] = {
			"Apps that use mobile data and may add to your phone bill",
			"Các ứng dụng sử dụng dữ liệu di động và có thể làm tăng cước phí",
			"Apps that use mobile data and may add to your phone bill",
			"แอปที่ใช้ข้อมูลมือถือและอาจทำให้เสียค่าบริการเพิ่ม",
			"ऐसे ऐप जो मोबाइल डेटा का उपयोग करते हैं और आपका बिल बढ़ा सकते हैं",
			"모바일 데이터를 사용하여 요금이 발생할 수 있는 앱",
			"التطبيقات التي تستخدم بيانات الجوال وقد تزيد من فاتورتك",
			"Aplikasi yang menggunakan data seluler dan dapat menambah tagihan Anda" };

	public static final String mobileDataTitle[] = {
			"Mobile data usage",
			"Sử dụng dữ liệu di động",
			"Mobile data usage",
			"การใช้ข้อมูลมือถือ",
			"मोबाइल डेटा उपयोग",
			"모바일 데이터 사용",
			"استخدام بيانات الجوال",
			"Penggunaan data seluler" };

	public static final String mobileNetworkSettingsText[] = {
			"Mobile network",
			"Mạng di động",
			"Mobile network",
			"เครือข่ายมือถือ",
			"मोबाइल नेटवर्क",
			"모바일 네트워크",
			"شبكة الجوال",
			"Jaringan seluler" };

	public static final String monday[] = {
			"Monday",
			"Thứ Hai",
			"Monday",
			"วันจันทร์",
			"सोमवार",
			"월요일",
			"الاثنين",
			"Senin" };

	public static final String mondayShort[] = {
			"Mon",
			"T2",
			"Mon",
			"จ.",
			"सोम",
			"월",
			"اثنين",
			"Sen" };

	public static final String monthlyBackupText[] = {
			"Back up automatically every month",
			"Tự động sao lưu hằng tháng",
			"Back up automatically every month",
			"สำรองข้อมูลอัตโนมัติทุกเดือน",
			"हर महीने अपने-आप बैकअप लें",
			"매월 자동 백업",
			"نسخ احتياطي تلقائي كل شهر",
			"Cadangkan otomatis setiap bulan" };

	public static final String monthlyRecommendText[] = {
			"Register for a monthly license by SMS: the fee is charged to your mobile account and the license renews every month. Tap OK to send the registration message.",
			"Đăng ký bản quyền theo tháng qua SMS: cước phí được trừ vào tài khoản điện thoại và bản quyền tự động gia hạn mỗi tháng. Nhấn OK để gửi tin nhắn đăng ký.",
			"Register for a monthly license by SMS: the fee is charged to your mobile account and the license renews every month. Tap OK to send the registration message.",
			"สมัครลิขสิทธิ์รายเดือนผ่าน SMS: ค่าบริการจะถูกหักจากบัญชีโทรศัพท์ของคุณและลิขสิทธิ์จะต่ออายุทุกเดือน แตะ OK เพื่อส่งข้อความสมัคร",
			"SMS द्वारा मासिक लाइसेंस लें: शुल्क आपके मोबाइल खाते से कटेगा और लाइसेंस हर महीने नवीनीकृत होगा। पंजीकरण संदेश भेजने के लिए OK दबाएँ।",
			"SMS로 월간 라이선스를 신청하세요. 요금은 휴대폰 요금에 청구되며 라이선스는 매월 갱신됩니다. 신청 메시지를 보내려면 OK를 누르세요.",
			"اشترك في الترخيص الشهري عبر رسالة SMS: تُخصم الرسوم من رصيد هاتفك ويتجدد الترخيص كل شهر. اضغط OK لإرسال رسالة الاشتراك.",
			"Daftar lisensi bulanan melalui SMS: biaya dipotong dari pulsa Anda dan lisensi diperpanjang setiap bulan. Ketuk OK untuk mengirim SMS pendaftaran." };

	public static final String msgNumberNote[] = {
			"Apps that can read or send your text messages",
			"Các ứng dụng có thể đọc hoặc gửi tin nhắn của bạn",
			"Apps that can read or send your text messages",
			"แอปที่สามารถอ่านหรือส่งข้อความของคุณได้",
			"ऐसे ऐप जो आपके संदेश पढ़ या भेज सकते हैं",
			"문자 메시지를 읽거나 보낼 수 있는 앱",
			"التطبيقات التي يمكنها قراءة رسائلك النصية أو إرسالها",
			"Aplikasi yang dapat membaca atau mengirim pesan Anda" };

	public static final String msgNumberTitle[] = {
			"Access to messages",
			"Truy cập tin nhắn",
			"Access to messages",
			"เข้าถึงข้อความ",
			"संदेशों तक पहुँच",
			"메시지 접근",
			"الوصول إلى الرسائل",
			"Akses ke pesan" };

	public static final String nameHints[] = {
			"Your full name",
			"Họ và tên của bạn",
			"Your full name",
			"ชื่อ-นามสกุลของคุณ",
			"आपका पूरा नाम",
			"이름을 입력하세요",
			"اسمك الكامل",
			"Nama lengkap Anda" };

	public static final String nameLabel[] = {
			"Full name",
			"Họ và tên",
			"Full name",
			"ชื่อ-นามสกุล",
			"पूरा नाम",
			"이름",
			"الاسم الكامل",
			"Nama lengkap" };

	public static final String nameLabels[] = {
			"Full name",
			"Họ và tên",
			"Full name",
			"ชื่อ-นามสกุล",
			"पूरा नाम",
			"이름",
			"الاسم الكامل",
			"Nama lengkap" };

	public static final String negativeLabels[] = {
			"Cancel",
			"Hủy",
			"Cancel",
			"ยกเลิก",
			"रद्द करें",
			"취소",
			"إلغاء",
			"Batal" };

	public static final String networkTrafficWarnings[] = {
			" is using a lot of network data.",
			" đang sử dụng nhiều dữ liệu mạng.",
			" is using a lot of network data.",
			" กำลังใช้ข้อมูลเครือข่ายจำนวนมาก",
			" बहुत अधिक नेटवर्क डेटा का उपयोग कर रहा है।",
			" 앱이 네트워크 데이터를 많이 사용하고 있습니다.",
			" يستهلك الكثير من بيانات الشبكة.",
			" menggunakan banyak data jaringan." };

	public static final String newEmailAddressPrompts[] = {
			"Enter your new email address",
			"Nhập địa chỉ email mới",
			"Enter your new email address",
			"ป้อนที่อยู่อีเมลใหม่",
			"अपना नया ईमेल पता दर्ज करें",
			"새 이메일 주소를 입력하세요",
			"أدخل عنوان بريدك الإلكتروني الجديد",
			"Masukkan alamat email baru Anda" };

	public static final String newerVersionMessages[] = {
			"New version ",
			"Phiên bản mới ",
			"New version ",
			"เวอร์ชันใหม่ ",
			"नया संस्करण ",
			"새 버전 ",
			"الإصدار الجديد ",
			"Versi baru " };

	public static final String newerVersionMessages2[] = {
			"A new version is available. Tap to update.",
			"Đã có phiên bản mới. Chạm để cập nhật.",
			"A new version is available. Tap to update.",
			"มีเวอร์ชันใหม่แล้ว แตะเพื่ออัปเดต",
			"नया संस्करण उपलब्ध है। अपडेट करने के लिए टैप करें।",
			"새 버전이 있습니다. 눌러서 업데이트하세요.",
			"يتوفر إصدار جديد. اضغط للتحديث.",
			"Versi baru tersedia. Ketuk untuk memperbarui." };

	public static final String newFeatureIntegratedMessages[] = {
			"Spam blocking now also covers messages from chat apps. Turn it on in two quick steps: allow notification access, then turn on the accessibility service.",
			"Tính năng chặn tin rác nay đã hỗ trợ cả tin nhắn từ các ứng dụng chat. Hãy bật tính năng này qua hai bước: cho phép truy cập thông báo, sau đó bật dịch vụ trợ năng.",
			"Spam blocking now also covers messages from chat apps. Turn it on in two quick steps: allow notification access, then turn on the accessibility service.",
			"ฟีเจอร์บล็อกสแปมตอนนี้รองรับข้อความจากแอปแชทด้วย เปิดใช้งานได้ในสองขั้นตอน: อนุญาตการเข้าถึงการแจ้งเตือน แล้วเปิดบริการการช่วยเหลือพิเศษ",
			"स्पैम ब्लॉकिंग अब चैट ऐप्स के संदेशों पर भी काम करती है। इसे दो आसान चरणों में चालू करें: सूचना पहुँच की अनुमति दें, फिर एक्सेसिबिलिटी सेवा चालू करें।",
			"이제 스팸 차단 기능이 채팅 앱 메시지도 지원합니다. 두 단계로 켜세요: 알림 접근을 허용한 다음 접근성 서비스를 켜세요.",
			"أصبحت ميزة حظر الرسائل المزعجة تشمل الآن رسائل تطبيقات الدردشة. فعّلها في خطوتين: اسمح بالوصول إلى الإشعارات، ثم شغّل خدمة إمكانية الوصول.",
			"Pemblokir spam kini juga mencakup pesan dari aplikasi chat. Aktifkan dalam dua langkah: izinkan akses notifikasi, lalu aktifkan layanan aksesibilitas." };

	public static final String newPasswordMailSubjects[] = {
			"Your new password is: ",
			"Mật khẩu mới của bạn là: ",
			"Your new password is: ",
			"รหัสผ่านใหม่ของคุณคือ: ",
			"आपका नया पासवर्ड है: ",
			"새 비밀번호: ",
			"كلمة المرور الجديدة هي: ",
			"Kata sandi baru Anda adalah: " };

	public static final String newPasswordPrompts[] = {
			"New password",
			"Mật khẩu mới",
			"New password",
			"รหัสผ่านใหม่",
			"नया पासवर्ड",
			"새 비밀번호",
			"كلمة المرور الجديدة",
			"Kata sandi baru" };

	public static final String newSimDetectedMessages[] = {
			"Warning: a new SIM card has been inserted into your phone. This message was sent automatically by its anti-theft protection.",
			"Cảnh báo: điện thoại của bạn vừa được lắp SIM mới. Tin nhắn này được gửi tự động bởi tính năng chống trộm.",
			"Warning: a new SIM card has been inserted into your phone. This message was sent automatically by its anti-theft protection.",
			"คำเตือน: มีการใส่ซิมการ์ดใหม่ในโทรศัพท์ของคุณ ข้อความนี้ส่งโดยอัตโนมัติจากระบบป้องกันการโจรกรรม",
			"चेतावनी: आपके फ़ोन में नया SIM कार्ड डाला गया है। यह संदेश चोरी-रोधी सुरक्षा द्वारा अपने-आप भेजा गया है।",
			"경고: 휴대폰에 새 SIM 카드가 삽입되었습니다. 이 메시지는 도난 방지 기능이 자동으로 보냈습니다.",
			"تحذير: تم إدخال شريحة SIM جديدة في هاتفك. أُرسلت هذه الرسالة تلقائيًا بواسطة خاصية الحماية من السرقة.",
			"Peringatan: kartu SIM baru telah dipasang di ponsel Anda. Pesan ini dikirim otomatis oleh fitur antipencurian." };

	public static final String newTrustedPhoneNumberPrompts[] = {
			"Enter a new trusted phone number",
			"Nhập số điện thoại tin cậy mới",
			"Enter a new trusted phone number",
			"ป้อนหมายเลขโทรศัพท์ที่เชื่อถือได้ใหม่",
			"नया विश्वसनीय फ़ोन नंबर दर्ज करें",
			"새 신뢰할 수 있는 전화번호를 입력하세요",
			"أدخل رقم هاتف موثوقًا جديدًا",
			"Masukkan nomor telepon tepercaya yang baru" };

	public static final String nextDayText[] = {
			"Until the next day",
			"Đến ngày hôm sau",
			"Until the next day",
			"ถึงวันถัดไป",
			"अगले दिन तक",
			"다음 날까지",
			"حتى اليوم التالي",
			"Hingga hari berikutnya" };

	public static final String nextLabels[] = {
			"Next",
			"Tiếp theo",
			"Next",
			"ถัดไป",
			"आगे",
			"다음",
			"التالي",
			"Berikutnya" };

	public static final String noAppsInGroupMessages[] = {
			"There are no apps in this group.",
			"Không có ứng dụng nào trong nhóm này.",
			"There are no apps in this group.",
			"ไม่มีแอปในกลุ่มนี้",
			"इस समूह में कोई ऐप नहीं है।",
			"이 그룹에 해당하는 앱이 없습니다.",
			"لا توجد تطبيقات في هذه المجموعة.",
			"Tidak ada aplikasi dalam grup ini." };

	public static final String noBackupFoundMessage[] = {
			"No backup file was found.",
			"Không tìm thấy bản sao lưu nào.",
			"No backup file was found.",
			"ไม่พบไฟล์สำรองข้อมูล",
			"कोई बैकअप फ़ाइल नहीं मिली।",
			"백업 파일을 찾을 수 없습니다.",
			"لم يتم العثور على أي ملف نسخ احتياطي.",
			"Tidak ditemukan file cadangan." };

	public static final String noConnectionMessage[] = {
			"No network connection. Please turn on Wi-Fi or mobile data and try again.",
			"Không có kết nối mạng. Vui lòng bật Wi-Fi hoặc dữ liệu di động rồi thử lại.",
			"No network connection. Please turn on Wi-Fi or mobile data and try again.",
			"ไม่มีการเชื่อมต่อเครือข่าย โปรดเปิด Wi-Fi หรือข้อมูลมือถือแล้วลองอีกครั้ง",
			"कोई नेटवर्क कनेक्शन नहीं है। कृपया Wi-Fi या मोबाइल डेटा चालू करके फिर से प्रयास करें।",
			"네트워크에 연결되어 있지 않습니다. Wi-Fi나 모바일 데이터를 켠 후 다시 시도하세요.",
			"لا يوجد اتصال بالشبكة. يرجى تشغيل Wi-Fi أو بيانات الجوال ثم المحاولة مرة أخرى.",
			"Tidak ada koneksi jaringan. Aktifkan Wi-Fi atau data seluler, lalu coba lagi." };

	public static final String noEmailText[] = {
			"No email address yet",
			"Chưa có email",
			"No email address yet",
			"ยังไม่มีอีเมล",
			"अभी कोई ईमेल नहीं",
			"등록된 이메일 없음",
			"لا يوجد بريد إلكتروني بعد",
			"Belum ada email" };

	public static final String noInternetConnectionMessages[] = {
			"No Internet connection. Do you want to open the network settings?",
			"Không có kết nối Internet. Bạn có muốn mở cài đặt mạng không?",
			"No Internet connection. Do you want to open the network settings?",
			"ไม่มีการเชื่อมต่ออินเทอร์เน็ต ต้องการเปิดการตั้งค่าเครือข่ายหรือไม่",
			"इंटरनेट कनेक्शन नहीं है। क्या आप नेटवर्क सेटिंग खोलना चाहते हैं?",
			"인터넷에 연결되어 있지 않습니다. 네트워크 설정을 여시겠습니까?",
			"لا يوجد اتصال بالإنترنت. هل تريد فتح إعدادات الشبكة؟",
			"Tidak ada koneksi Internet. Buka pengaturan jaringan?" };

	public static final String noInternetTexts[] = {
			"No Internet connection. Please connect and try again.",
			"Không có kết nối Internet. Vui lòng kết nối và thử lại.",
			"No Internet connection. Please connect and try again.",
			"ไม่มีการเชื่อมต่ออินเทอร์เน็ต โปรดเชื่อมต่อแล้วลองอีกครั้ง",
			"इंटरनेट कनेक्शन नहीं है। कृपया कनेक्ट करके फिर से प्रयास करें।",
			"인터넷에 연결되어 있지 않습니다. 연결 후 다시 시도하세요.",
			"لا يوجد اتصال بالإنترنت. يرجى الاتصال ثم المحاولة مرة أخرى.",
			"Tidak ada koneksi Internet. Silakan sambungkan lalu coba lagi." };

	public static final String noLabels[] = {
			"No",
			"Không",
			"No",
			"ไม่",
			"नहीं",
			"아니요",
			"لا",
			"Tidak" };

	public static final String noNetworkMessage[] = {
			"No network connection. An Internet connection is needed to check your account. Please turn on Wi-Fi or mobile data.",
			"Không có kết nối mạng. Cần có Internet để kiểm tra tài khoản của bạn. Vui lòng bật Wi-Fi hoặc dữ liệu di động.",
			"No network connection. An Internet connection is needed to check your account. Please turn on Wi-Fi or mobile data.",
			"ไม่มีการเชื่อมต่อเครือข่าย ต้องใช้อินเทอร์เน็ตเพื่อตรวจสอบบัญชีของคุณ โปรดเปิด Wi-Fi หรือข้อมูลมือถือ",
			"कोई नेटवर्क कनेक्शन नहीं है। आपके खाते की जाँच के लिए इंटरनेट आवश्यक है। कृपया Wi-Fi या मोबाइल डेटा चालू करें।",
			"네트워크에 연결되어 있지 않습니다. 계정을 확인하려면 인터넷 연결이 필요합니다. Wi-Fi나 모바일 데이터를 켜 주세요.",
			"لا يوجد اتصال بالشبكة. يلزم الاتصال بالإنترنت للتحقق من حسابك. يرجى تشغيل Wi-Fi أو بيانات الجوال.",
			"Tidak ada koneksi jaringan. Koneksi Internet diperlukan untuk memeriksa akun Anda. Aktifkan Wi-Fi atau data seluler." };

	public static final String noScheduleText[] = {
			"No schedule",
			"Không đặt lịch",
			"No schedule",
			"ไม่ตั้งเวลา",
			"कोई शेड्यूल नहीं",
			"예약 안 함",
			"بدون جدولة",
			"Tanpa jadwal" };

	public static final String noText[] = {
			"No",
			"Không",
			"No",
			"ไม่",
			"नहीं",
			"아니요",
			"لا",
			"Tidak" };

	public static final String noticeTitle[] = {
			"Notice",
			"Thông báo",
			"Notice",
			"แจ้งเตือน",
			"सूचना",
			"알림",
			"إشعار",
			"Pemberitahuan" };

	public static final String noticeTitles[] = {
			"Notice",
			"Thông báo",
			"Notice",
			"แจ้งเตือน",
			"सूचना",
			"알림",
			"إشعار",
			"Pemberitahuan" };

	public static final String notificationListenerSteps[] = {
			"Step 1 of 2: allow notification access. On the next screen, find Mobile Security in the list and turn it on, then come back here.",
			"Bước 1/2: cho phép truy cập thông báo. Ở màn hình tiếp theo, tìm Mobile Security trong danh sách và bật lên, sau đó quay lại đây.",
			"Step 1 of 2: allow notification access. On the next screen, find Mobile Security in the list and turn it on, then come back here.",
			"ขั้นตอนที่ 1 จาก 2: อนุญาตการเข้าถึงการแจ้งเตือน ในหน้าจอถัดไป ให้ค้นหา Mobile Security ในรายการแล้วเปิดใช้งาน จากนั้นกลับมาที่นี่",
			"चरण 1/2: सूचना पहुँच की अनुमति दें। अगली स्क्रीन पर सूची में Mobile Security ढूँढें और उसे चालू करें, फिर यहाँ वापस आएँ।",
			"1/2단계: 알림 접근을 허용하세요. 다음 화면의 목록에서 Mobile Security를 찾아 켠 다음 이곳으로 돌아오세요.",
			"الخطوة 1 من 2: اسمح بالوصول إلى الإشعارات. في الشاشة التالية، ابحث عن Mobile Security في القائمة وفعّله، ثم عد إلى هنا.",
			"Langkah 1 dari 2: izinkan akses notifikasi. Di layar berikutnya, cari Mobile Security dalam daftar dan aktifkan, lalu kembali ke sini." };

	public static final String notifyExclamationLabels[] = {
			"Attention!",
			"Chú ý!",
			"Attention!",
			"โปรดทราบ!",
			"ध्यान दें!",
			"알림!",
			"تنبيه!",
			"Perhatian!" };

	public static final String notifyLabels[] = {
			"Notice",
			"Thông báo",
			"Notice",
			"แจ้งเตือน",
			"सूचना",
			"알림",
			"إشعار",
			"Pemberitahuan" };

	public static final String noTrustedPhoneText[] = {
			"No trusted phone number",
			"Chưa có số điện thoại tin cậy",
			"No trusted phone number",
			"ยังไม่มีหมายเลขโทรศัพท์ที่เชื่อถือได้",
			"कोई विश्वसनीय फ़ोन नंबर नहीं",
			"신뢰할 수 있는 전화번호 없음",
			"لا يوجد رقم هاتف موثوق",
			"Belum ada nomor telepon tepercaya" };

	public static final String notSpamTapIconHints[] = {
			"If an item is not spam, tap it to restore it.",
			"Nếu mục nào không phải tin rác, hãy chạm vào để khôi phục.",
			"If an item is not spam, tap it to restore it.",
			"หากรายการใดไม่ใช่สแปม แตะที่รายการนั้นเพื่อกู้คืน",
			"यदि कोई आइटम स्पैम नहीं है, तो उसे पुनर्स्थापित करने के लिए उस पर टैप करें।",
			"스팸이 아닌 항목은 눌러서 복원하세요.",
			"إذا لم يكن أحد العناصر رسالة مزعجة، فاضغط عليه لاستعادته.",
			"Jika ada item yang bukan spam, ketuk item tersebut untuk memulihkannya." };

	public static final String numberRegisteredPrompts[] = {
			"This phone number is already registered to an account. Enter the account password to log in.",
			"Số điện thoại này đã được đăng ký cho một tài khoản. Hãy nhập mật khẩu tài khoản để đăng nhập.",
			"This phone number is already registered to an account. Enter the account password to log in.",
			"หมายเลขโทรศัพท์นี้ลงทะเบียนกับบัญชีแล้ว ป้อนรหัสผ่านบัญชีเพื่อเข้าสู่ระบบ",
			"यह फ़ोन नंबर पहले से एक खाते में पंजीकृत है। लॉग इन करने के लिए खाते का पासवर्ड दर्ज करें।",
			"이 전화번호는 이미 계정에 등록되어 있습니다. 로그인하려면 계정 비밀번호를 입력하세요.",
			"رقم الهاتف هذا مسجَّل بالفعل في حساب. أدخل كلمة مرور الحساب لتسجيل الدخول.",
			"Nomor telepon ini sudah terdaftar pada sebuah akun. Masukkan kata sandi akun untuk masuk." };

	public static final String okLabel[] = {
			"OK",
			"Đồng ý",
			"OK",
			"ตกลง",
			"ठीक है",
			"확인",
			"موافق",
			"OK" };

	public static final String okLabels[] = {
			"OK",
			"Đồng ý",
			"OK",
			"ตกลง",
			"ठीक है",
			"확인",
			"موافق",
			"OK" };

	public static final String okText[] = {
			"OK",
			"Đồng ý",
			"OK",
			"ตกลง",
			"ठीक है",
			"확인",
			"موافق",
			"OK" };

	public static final String oldPasswordPrompts[] = {
			"Current password",
			"Mật khẩu hiện tại",
			"Current password",
			"รหัสผ่านปัจจุบัน",
			"वर्तमान पासवर्ड",
			"현재 비밀번호",
			"كلمة المرور الحالية",
			"Kata sandi saat ini" };

	public static final String openSettingsText[] = {
			"Open settings",
			"Mở cài đặt",
			"Open settings",
			"เปิดการตั้งค่า",
			"सेटिंग खोलें",
			"설정 열기",
			"فتح الإعدادات",
			"Buka pengaturan" };

	public static final String orderButtonLabels[] = {
			"Order license",
			"Đặt mua bản quyền",
			"Order license",
			"สั่งซื้อลิขสิทธิ์",
			"लाइसेंस ऑर्डर करें",
			"라이선스 주문",
			"طلب ترخيص",
			"Pesan lisensi" };

	public static final String orderLicenseText[] = {
			"Order a license",
			"Đặt mua bản quyền",
			"Order a license",
			"สั่งซื้อลิขสิทธิ์",
			"लाइसेंस ऑर्डर करें",
			"라이선스 주문하기",
			"اطلب ترخيصًا",
			"Pesan lisensi" };

	public static final String orderPageTitles[] = {
			"Order a license for full protection",
			"Đặt mua bản quyền để được bảo vệ toàn diện",
			"Order a license for full protection",
			"สั่งซื้อลิขสิทธิ์เพื่อการปกป้องเต็มรูปแบบ",
			"पूर्ण सुरक्षा के लिए लाइसेंस ऑर्डर करें",
			"완벽한 보호를 위해 라이선스를 주문하세요",
			"اطلب ترخيصًا للحصول على حماية كاملة",
			"Pesan lisensi untuk perlindungan penuh" };

	public static final String orderThanksMessages[] = {
			"Thank you for your order! We will contact you soon to confirm it and deliver your license.",
			"Cảm ơn bạn đã đặt hàng! Chúng tôi sẽ sớm liên hệ để xác nhận và giao bản quyền cho bạn.",
			"Thank you for your order! We will contact you soon to confirm it and deliver your license.",
			"ขอบคุณสำหรับคำสั่งซื้อ! เราจะติดต่อกลับโดยเร็วเพื่อยืนยันและจัดส่งลิขสิทธิ์ให้คุณ",
			"आपके ऑर्डर के लिए धन्यवाद! हम जल्द ही पुष्टि करने और आपका लाइसेंस पहुँचाने के लिए आपसे संपर्क करेंगे।",
			"주문해 주셔서 감사합니다! 확인 및 라이선스 전달을 위해 곧 연락드리겠습니다.",
			"شكرًا لطلبك! سنتواصل معك قريبًا لتأكيد الطلب وتسليم ترخيصك.",
			"Terima kasih atas pesanan Anda! Kami akan segera menghubungi Anda untuk konfirmasi dan pengiriman lisensi." };

	public static final String paidLicenseMessages[] = {
			"You are using a paid license.",
			"Bạn đang sử dụng bản quyền trả phí.",
			"You are using a paid license.",
			"คุณกำลังใช้ลิขสิทธิ์แบบชำระเงิน",
			"आप सशुल्क लाइसेंस का उपयोग कर रहे हैं।",
			"유료 라이선스를 사용 중입니다.",
			"أنت تستخدم ترخيصًا مدفوعًا.",
			"Anda menggunakan lisensi berbayar." };

	public static final String password[] = {
			"Password",
			"Mật khẩu",
			"Password",
			"รหัสผ่าน",
			"पासवर्ड",
			"비밀번호",
			"كلمة المرور",
			"Kata sandi" };

	public static final String passwordChangedMessages[] = {
			"Your password has been changed successfully.",
			"Đổi mật khẩu thành công.",
			"Your password has been changed successfully.",
			"เปลี่ยนรหัสผ่านเรียบร้อยแล้ว",
			"आपका पासवर्ड सफलतापूर्वक बदल दिया गया है।",
			"비밀번호가 변경되었습니다.",
			"تم تغيير كلمة المرور بنجاح.",
			"Kata sandi Anda berhasil diubah." };

	public static final String passwordMinLengthMessages[] = {
			"The password must be at least 6 characters long.",
			"Mật khẩu phải có ít nhất 6 ký tự.",
			"The password must be at least 6 characters long.",
			"รหัสผ่านต้องมีอย่างน้อย 6 ตัวอักษร",
			"पासवर्ड कम से कम 6 अक्षरों का होना चाहिए।",
			"비밀번호는 6자 이상이어야 합니다.",
			"يجب ألا تقل كلمة المرور عن 6 أحرف.",
			"Kata sandi minimal harus 6 karakter." };

	public static final String passwordMismatchMessages[] = {
			"The passwords do not match. Please enter them again.",
			"Mật khẩu nhập lại không khớp. Vui lòng nhập lại.",
			"The passwords do not match. Please enter them again.",
			"รหัสผ่านไม่ตรงกัน โปรดป้อนอีกครั้ง",
			"पासवर्ड मेल नहीं खाते। कृपया फिर से दर्ज करें।",
			"비밀번호가 일치하지 않습니다. 다시 입력하세요.",
			"كلمتا المرور غير متطابقتين. يرجى إدخالهما مرة أخرى.",
			"Kata sandi tidak cocok. Silakan masukkan lagi." };

	public static final String passwordMismatchMessages2[] = {
			"The new passwords do not match.",
			"Mật khẩu mới không khớp.",
			"The new passwords do not match.",
			"รหัสผ่านใหม่ไม่ตรงกัน",
			"नए पासवर्ड मेल नहीं खाते।",
			"새 비밀번호가 일치하지 않습니다.",
			"كلمتا المرور الجديدتان غير متطابقتين.",
			"Kata sandi baru tidak cocok." };

	public static final String passwordMismatchText[] = {
			"Passwords do not match.",
			"Mật khẩu không khớp.",
			"Passwords do not match.",
			"รหัสผ่านไม่ตรงกัน",
			"पासवर्ड मेल नहीं खाते।",
			"비밀번호가 일치하지 않습니다.",
			"كلمتا المرور غير متطابقتين.",
			"Kata sandi tidak cocok." };

	public static final String passwordSentMessages[] = {
			"A new password will be created and sent to you. Choose where to send it:",
			"Một mật khẩu mới sẽ được tạo và gửi cho bạn. Chọn nơi nhận:",
			"A new password will be created and sent to you. Choose where to send it:",
			"ระบบจะสร้างรหัสผ่านใหม่และส่งให้คุณ เลือกช่องทางที่จะรับ:",
			"एक नया पासवर्ड बनाकर आपको भेजा जाएगा। चुनें कि इसे कहाँ भेजा जाए:",
			"새 비밀번호를 만들어 보내 드립니다. 받을 곳을 선택하세요:",
			"سيتم إنشاء كلمة مرور جديدة وإرسالها إليك. اختر مكان الإرسال:",
			"Kata sandi baru akan dibuat dan dikirimkan kepada Anda. Pilih tujuan pengiriman:" };

	public static final String passwordSetText[] = {
			"Account password",
			"Mật khẩu tài khoản",
			"Account password",
			"รหัสผ่านบัญชี",
			"खाते का पासवर्ड",
			"계정 비밀번호",
			"كلمة مرور الحساب",
			"Kata sandi akun" };

	public static final String passwordTooShortText[] = {
			"Password is too short. Use at least 6 characters.",
			"Mật khẩu quá ngắn. Hãy dùng ít nhất 6 ký tự.",
			"Password is too short. Use at least 6 characters.",
			"รหัสผ่านสั้นเกินไป โปรดใช้อย่างน้อย 6 ตัวอักษร",
			"पासवर्ड बहुत छोटा है। कम से कम 6 अक्षरों का उपयोग करें।",
			"비밀번호가 너무 짧습니다. 6자 이상 입력하세요.",
			"كلمة المرور قصيرة جدًا. استخدم 6 أحرف على الأقل.",
			"Kata sandi terlalu pendek. Gunakan minimal 6 karakter." };

	public static final String personalInfoLabels[] = {
			"Personal information",
			"Thông tin cá nhân",
			"Personal information",
			"ข้อมูลส่วนตัว",
			"व्यक्तिगत जानकारी",
			"개인 정보",
			"المعلومات الشخصية",
			"Informasi pribadi" };

	public static final String phoneLabel[] = {
			"Phone number",
			"Số điện thoại",
			"Phone number",
			"หมายเลขโทรศัพท์",
			"फ़ोन नंबर",
			"전화번호",
			"رقم الهاتف",
			"Nomor telepon" };

	public static final String phoneNumber[] = {
			"Phone number",
			"Số điện thoại",
			"Phone number",
			"หมายเลขโทรศัพท์",
			"फ़ोन नंबर",
			"전화번호",
			"رقم الهاتف",
			"Nomor telepon" };

	public static final String phoneSafeTexts[] = {
			"Your phone is safe. No malware was found.",
			"Điện thoại của bạn an toàn. Không phát hiện mã độc.",
			"Your phone is safe. No malware was found.",
			"โทรศัพท์ของคุณปลอดภัย ไม่พบมัลแวร์",
			"आपका फ़ोन सुरक्षित है। कोई मैलवेयर नहीं मिला।",
			"휴대폰이 안전합니다. 악성코드가 발견되지 않았습니다.",
			"هاتفك آمن. لم يتم العثور على برامج ضارة.",
			"Ponsel Anda aman. Tidak ditemukan malware." };

	public static final String phraseFragments[] = {
			"Spam filter: ",
			"Chặn tin rác: ",
			"Spam filter: ",
			"ตัวกรองสแปม: ",
			"स्पैम फ़िल्टर: ",
			"스팸 필터: ",
			"مرشح الرسائل المزعجة: ",
			"Filter spam: " };

	public static final String pleaseWaitMessages[] = {
			"Please wait...",
			"Vui lòng đợi...",
			"Please wait...",
			"โปรดรอสักครู่...",
			"कृपया प्रतीक्षा करें...",
			"잠시 기다려 주세요...",
			"يرجى الانتظار...",
			"Harap tunggu..." };

	public static final String pleaseWaitText[] = {
			"Please wait...",
			"Vui lòng đợi...",
			"Please wait...",
			"โปรดรอสักครู่...",
			"कृपया प्रतीक्षा करें...",
			"잠시 기다려 주세요...",
			"يرجى الانتظار...",
			"Harap tunggu..." };

	public static final String pmMarkers[] = {
			"PM",
			"CH",
			"PM",
			"หลังเที่ยง",
			"अपराह्न",
			"오후",
			"م",
			"PM" };

	public static final String pmText[] = {
			"PM",
			"CH",
			"PM",
			"หลังเที่ยง",
			"अपराह्न",
			"오후",
			"م",
			"PM" };

	public static final String positiveLabels[] = {
			"Confirm",
			"Xác nhận",
			"Confirm",
			"ยืนยัน",
			"पुष्टि करें",
			"확인",
			"تأكيد",
			"Konfirmasi" };

	public static final String priceTotalLabels[] = {
			"Total price",
			"Tổng tiền",
			"Total price",
			"ราคารวม",
			"कुल मूल्य",
			"총 금액",
			"السعر الإجمالي",
			"Total harga" };

	public static final String privacyNote[] = {
			"Find out which apps can access your personal information, messages, location and data.",
			"Kiểm tra những ứng dụng có thể truy cập thông tin cá nhân, tin nhắn, vị trí và dữ liệu của bạn.",
			"Find out which apps can access your personal information, messages, location and data.",
			"ตรวจสอบว่าแอปใดบ้างที่เข้าถึงข้อมูลส่วนตัว ข้อความ ตำแหน่ง และข้อมูลของคุณได้",
			"जानें कि कौन-से ऐप आपकी व्यक्तिगत जानकारी, संदेश, स्थान और डेटा तक पहुँच सकते हैं।",
			"개인 정보, 메시지, 위치 및 데이터에 접근할 수 있는 앱을 확인하세요.",
			"اكتشف التطبيقات التي يمكنها الوصول إلى معلوماتك الشخصية ورسائلك وموقعك وبياناتك.",
			"Periksa aplikasi mana saja yang dapat mengakses informasi pribadi, pesan, lokasi, dan data Anda." };

	public static final String privacyTitle[] = {
			"Privacy",
			"Quyền riêng tư",
			"Privacy",
			"ความเป็นส่วนตัว",
			"गोपनीयता",
			"개인 정보 보호",
			"الخصوصية",
			"Privasi" };

	public static final String privateModeLabels2[] = {
			"Blocked in private mode",
			"Đã chặn ở chế độ riêng tư",
			"Blocked in private mode",
			"บล็อกในโหมดส่วนตัว",
			"निजी मोड में ब्लॉक किया गया",
			"개인 모드에서 차단됨",
			"تم الحظر في الوضع الخاص",
			"Diblokir dalam mode pribadi" };

	public static final String privateTitle[] = {
			"Private mode",
			"Chế độ riêng tư",
			"Private mode",
			"โหมดส่วนตัว",
			"निजी मोड",
			"개인 모드",
			"الوضع الخاص",
			"Mode pribadi" };

	public static final String proFeatureMessages[] = {
			"All Pro features are now unlocked. Your license is valid until ",
			"Tất cả tính năng Pro đã được mở khóa. Bản quyền của bạn có hiệu lực đến ngày ",
			"All Pro features are now unlocked. Your license is valid until ",
			"ปลดล็อกฟีเจอร์ Pro ทั้งหมดแล้ว ลิขสิทธิ์ของคุณใช้งานได้ถึงวันที่ ",
			"सभी Pro सुविधाएँ अब अनलॉक हैं। आपका लाइसेंस इस तिथि तक मान्य है: ",
			"모든 Pro 기능이 활성화되었습니다. 라이선스 만료일: ",
			"تم فتح جميع ميزات Pro. ترخيصك صالح حتى ",
			"Semua fitur Pro kini aktif. Lisensi Anda berlaku hingga " };

	public static final String proFeatureUpgradeMessages[] = {
			"This feature is available only with a <b>Pro license</b>. Upgrade now to use all features and keep your phone fully protected.",
			"Tính năng này chỉ có trong <b>bản quyền Pro</b>. Hãy nâng cấp ngay để sử dụng đầy đủ tính năng và bảo vệ điện thoại toàn diện.",
			"This feature is available only with a <b>Pro license</b>. Upgrade now to use all features and keep your phone fully protected.",
			"ฟีเจอร์นี้ใช้ได้เฉพาะกับ<b>ลิขสิทธิ์ Pro</b> อัปเกรดตอนนี้เพื่อใช้ฟีเจอร์ทั้งหมดและปกป้องโทรศัพท์ของคุณอย่างเต็มที่",
			"यह सुविधा केवल <b>Pro लाइसेंस</b> के साथ उपलब्ध है। सभी सुविधाओं का उपयोग करने और अपने फ़ोन को पूरी तरह सुरक्षित रखने के लिए अभी अपग्रेड करें।",
			"이 기능은 <b>Pro 라이선스</b>에서만 사용할 수 있습니다. 지금 업그레이드하여 모든 기능을 사용하고 휴대폰을 완벽하게 보호하세요.",
			"هذه الميزة متاحة فقط مع <b>ترخيص Pro</b>. قم بالترقية الآن لاستخدام جميع الميزات وحماية هاتفك بالكامل.",
			"Fitur ini hanya tersedia dengan <b>lisensi Pro</b>. Tingkatkan sekarang untuk menggunakan semua fitur dan melindungi ponsel Anda sepenuhnya." };

	public static final String progressingMessages[] = {
			"Processing, please wait...",
			"Đang xử lý, vui lòng đợi...",
			"Processing, please wait...",
			"กำลังดำเนินการ โปรดรอสักครู่...",
			"प्रक्रिया जारी है, कृपया प्रतीक्षा करें...",
			"처리 중입니다. 잠시 기다려 주세요...",
			"جارٍ المعالجة، يرجى الانتظار...",
			"Sedang diproses, harap tunggu..." };

	public static final String proLicenseMessages[] = {
			"<b>Advanced scan</b> is only available in the Pro version. Buy a Pro license to use this feature.",
			"<b>Quét nâng cao</b> chỉ có trong phiên bản Pro. Hãy mua bản quyền Pro để sử dụng tính năng này.",
			"<b>Advanced scan</b> is only available in the Pro version. Buy a Pro license to use this feature.",
			"<b>การสแกนขั้นสูง</b>ใช้ได้เฉพาะในเวอร์ชัน Pro เท่านั้น กรุณาซื้อไลเซนส์ Pro เพื่อใช้งานฟีเจอร์นี้",
			"<b>उन्नत स्कैन</b> केवल प्रो संस्करण में उपलब्ध है। इस सुविधा का उपयोग करने के लिए प्रो लाइसेंस खरीदें।",
			"<b>정밀 검사</b>는 Pro 버전에서만 사용할 수 있습니다. 이 기능을 사용하려면 Pro 라이선스를 구매하세요.",
			"<b>الفحص المتقدم</b> متاح فقط في الإصدار Pro. اشترِ ترخيص Pro لاستخدام هذه الميزة.",
			"<b>Pemindaian lanjutan</b> hanya tersedia di versi Pro. Beli lisensi Pro untuk menggunakan fitur ini." };

	public static final String proLicenseText[] = {
			"You are using the Pro version. Your phone is fully protected.",
			"Bạn đang sử dụng phiên bản Pro. Điện thoại của bạn được bảo vệ toàn diện.",
			"You are using the Pro version. Your phone is fully protected.",
			"คุณกำลังใช้เวอร์ชัน Pro โทรศัพท์ของคุณได้รับการป้องกันอย่างเต็มที่",
			"आप प्रो संस्करण का उपयोग कर रहे हैं। आपका फ़ोन पूरी तरह सुरक्षित है।",
			"Pro 버전을 사용 중입니다. 휴대폰이 완벽하게 보호되고 있습니다.",
			"أنت تستخدم الإصدار Pro. هاتفك محمي بالكامل.",
			"Anda menggunakan versi Pro. Ponsel Anda terlindungi sepenuhnya." };

	public static final String promoLicenseLimitMessages[] = {
			"This promotional license key has already been used the maximum number of times. Please buy a full license.",
			"Mã bản quyền khuyến mại này đã được sử dụng hết số lần cho phép. Vui lòng mua bản quyền chính thức.",
			"This promotional license key has already been used the maximum number of times. Please buy a full license.",
			"รหัสไลเซนส์โปรโมชันนี้ถูกใช้ครบจำนวนครั้งที่กำหนดแล้ว กรุณาซื้อไลเซนส์แบบเต็ม",
			"यह प्रमोशनल लाइसेंस कुंजी अधिकतम बार उपयोग की जा चुकी है। कृपया पूर्ण लाइसेंस खरीदें।",
			"이 프로모션 라이선스 키는 최대 사용 횟수를 초과했습니다. 정식 라이선스를 구매하세요.",
			"تم استخدام مفتاح الترخيص الترويجي هذا الحد الأقصى من المرات. يرجى شراء ترخيص كامل.",
			"Kunci lisensi promosi ini sudah digunakan sebanyak batas maksimum. Silakan beli lisensi penuh." };

	public static final String proSupportPhone[] = {
			"Pro customer hotline: 5550001",
			"Đường dây nóng khách hàng Pro: 5550001",
			"Pro customer hotline: 5550001",
			"สายด่วนลูกค้า Pro: 5550001",
			"प्रो ग्राहक हेल्पलाइन: 5550001",
			"Pro 고객 핫라인: 5550001",
			"الخط الساخن لعملاء Pro: 5550001",
			"Hotline pelanggan Pro: 5550001" };

	public static final String purchaseCardsCashLabels[] = {
			"Order license cards (cash on delivery)",
			"Đặt mua thẻ bản quyền (thanh toán tiền mặt khi nhận)",
			"Order license cards (cash on delivery)",
			"สั่งซื้อบัตรไลเซนส์ (ชำระเงินสดเมื่อได้รับ)",
			"लाइसेंस कार्ड ऑर्डर करें (डिलीवरी पर नकद भुगतान)",
			"라이선스 카드 주문 (배송 시 현금 결제)",
			"طلب بطاقات الترخيص (الدفع نقدًا عند الاستلام)",
			"Pesan kartu lisensi (bayar tunai saat diterima)" };

	public static final String purchaseFailedMessages[] = {
			"Your order could not be placed. Please try again later.",
			"Không thể gửi đơn đặt hàng của bạn. Vui lòng thử lại sau.",
			"Your order could not be placed. Please try again later.",
			"ไม่สามารถส่งคำสั่งซื้อของคุณได้ กรุณาลองใหม่ภายหลัง",
			"आपका ऑर्डर नहीं दिया जा सका। कृपया बाद में पुनः प्रयास करें।",
			"주문을 처리하지 못했습니다. 나중에 다시 시도하세요.",
			"تعذّر تقديم طلبك. يرجى المحاولة مرة أخرى لاحقًا.",
			"Pesanan Anda tidak dapat diproses. Silakan coba lagi nanti." };

	public static final String purchaseLicenseNoteMessages[] = {
			"This feature is only available with a license. Please buy a license to use the full version of the app.",
			"Tính năng này chỉ dùng được khi có bản quyền. Vui lòng mua bản quyền để sử dụng phiên bản đầy đủ của ứng dụng.",
			"This feature is only available with a license. Please buy a license to use the full version of the app.",
			"ฟีเจอร์นี้ใช้ได้เฉพาะเมื่อมีไลเซนส์ กรุณาซื้อไลเซนส์เพื่อใช้งานแอปเวอร์ชันเต็ม",
			"यह सुविधा केवल लाइसेंस के साथ उपलब्ध है। ऐप का पूर्ण संस्करण उपयोग करने के लिए कृपया लाइसेंस खरीदें।",
			"이 기능은 라이선스가 있어야 사용할 수 있습니다. 앱의 정식 버전을 사용하려면 라이선스를 구매하세요.",
			"هذه الميزة متاحة فقط مع ترخيص. يرجى شراء ترخيص لاستخدام الإصدار الكامل من التطبيق.",
			"Fitur ini hanya tersedia dengan lisensi. Silakan beli lisensi untuk menggunakan versi lengkap aplikasi." };

	public static final String quantityLabels[] = {
			"Quantity",
			"Số lượng",
			"Quantity",
			"จำนวน",
			"मात्रा",
			"수량",
			"الكمية",
			"Jumlah" };

	public static final String readMoreLabels[] = {
			"Read more",
			"Xem thêm",
			"Read more",
			"อ่านเพิ่มเติม",
			"और पढ़ें",
			"자세히 보기",
			"اقرأ المزيد",
			"Baca selengkapnya" };

	public static final String recipientAddressLabels[] = {
			"Delivery address",
			"Địa chỉ nhận hàng",
			"Delivery address",
			"ที่อยู่สำหรับจัดส่ง",
			"डिलीवरी का पता",
			"배송 주소",
			"عنوان التسليم",
			"Alamat pengiriman" };

	public static final String recipientNameLabels2[] = {
			"Recipient's full name",
			"Họ tên người nhận",
			"Recipient's full name",
			"ชื่อ-นามสกุลผู้รับ",
			"प्राप्तकर्ता का पूरा नाम",
			"받는 사람 이름",
			"الاسم الكامل للمستلم",
			"Nama lengkap penerima" };

	public static final String recoverLabels[] = {
			"Restore",
			"Khôi phục",
			"Restore",
			"กู้คืน",
			"पुनर्स्थापित करें",
			"복원",
			"استعادة",
			"Pulihkan" };

	public static final String recoverPasswordSentMessages[] = {
			"Your new password has been sent by SMS to the phone number",
			"Mật khẩu mới đã được gửi qua SMS đến số điện thoại",
			"Your new password has been sent by SMS to the phone number",
			"รหัสผ่านใหม่ถูกส่งทาง SMS ไปยังหมายเลขโทรศัพท์",
			"आपका नया पासवर्ड SMS द्वारा इस फ़ोन नंबर पर भेज दिया गया है",
			"새 비밀번호가 SMS로 다음 전화번호에 전송되었습니다",
			"تم إرسال كلمة المرور الجديدة عبر رسالة SMS إلى رقم الهاتف",
			"Kata sandi baru Anda telah dikirim melalui SMS ke nomor telepon" };

	public static final String recoverSmsHintTexts[] = {
			"This message was blocked. Tap Restore to put it back in your inbox, or Delete to remove it from the log.",
			"Tin nhắn này đã bị chặn. Chọn Khôi phục để đưa tin nhắn trở lại hộp thư đến, hoặc Xóa để xóa khỏi nhật ký.",
			"This message was blocked. Tap Restore to put it back in your inbox, or Delete to remove it from the log.",
			"ข้อความนี้ถูกบล็อก แตะ กู้คืน เพื่อย้ายกลับไปยังกล่องข้อความ หรือแตะ ลบ เพื่อลบออกจากบันทึก",
			"यह संदेश ब्लॉक किया गया था। इसे इनबॉक्स में वापस लाने के लिए पुनर्स्थापित करें दबाएँ, या लॉग से हटाने के लिए हटाएँ दबाएँ।",
			"차단된 메시지입니다. 받은 편지함으로 되돌리려면 복원을, 기록에서 지우려면 삭제를 누르세요.",
			"تم حظر هذه الرسالة. اضغط استعادة لإعادتها إلى صندوق الوارد، أو حذف لإزالتها من السجل.",
			"Pesan ini telah diblokir. Ketuk Pulihkan untuk mengembalikannya ke kotak masuk, atau Hapus untuk menghapusnya dari log." };

	public static final String reenterPasswordHints[] = {
			"Please re-enter your password.",
			"Vui lòng nhập lại mật khẩu.",
			"Please re-enter your password.",
			"กรุณาป้อนรหัสผ่านอีกครั้ง",
			"कृपया अपना पासवर्ड दोबारा दर्ज करें।",
			"비밀번호를 다시 입력하세요.",
			"يرجى إعادة إدخال كلمة المرور.",
			"Silakan masukkan ulang kata sandi Anda." };

	public static final String reenterPasswordPrompts[] = {
			"Re-enter new password",
			"Nhập lại mật khẩu mới",
			"Re-enter new password",
			"ป้อนรหัสผ่านใหม่อีกครั้ง",
			"नया पासवर्ड दोबारा दर्ज करें",
			"새 비밀번호 확인",
			"أعد إدخال كلمة المرور الجديدة",
			"Ulangi kata sandi baru" };

	public static final String regAgainCode2Text[] = {
			"The account could not be registered. Please try again later.",
			"Không thể đăng ký tài khoản. Vui lòng thử lại sau.",
			"The account could not be registered. Please try again later.",
			"ไม่สามารถลงทะเบียนบัญชีได้ กรุณาลองใหม่ภายหลัง",
			"खाता पंजीकृत नहीं हो सका। कृपया बाद में पुनः प्रयास करें।",
			"계정을 등록하지 못했습니다. 나중에 다시 시도하세요.",
			"تعذّر تسجيل الحساب. يرجى المحاولة مرة أخرى لاحقًا.",
			"Akun tidak dapat didaftarkan. Silakan coba lagi nanti." };

	public static final String regAgainCode6Text[] = {
			"This account is already registered and verified.",
			"Tài khoản này đã được đăng ký và xác thực.",
			"This account is already registered and verified.",
			"บัญชีนี้ลงทะเบียนและยืนยันแล้ว",
			"यह खाता पहले से पंजीकृत और सत्यापित है।",
			"이 계정은 이미 등록 및 인증되었습니다.",
			"هذا الحساب مسجّل ومُتحقَّق منه بالفعل.",
			"Akun ini sudah terdaftar dan terverifikasi." };

	public static final String regAgainFailedText[] = {
			"Registration failed. Please check your information and try again.",
			"Đăng ký không thành công. Vui lòng kiểm tra lại thông tin và thử lại.",
			"Registration failed. Please check your information and try again.",
			"การลงทะเบียนไม่สำเร็จ กรุณาตรวจสอบข้อมูลแล้วลองอีกครั้ง",
			"पंजीकरण विफल रहा। कृपया अपनी जानकारी जाँचें और पुनः प्रयास करें।",
			"등록에 실패했습니다. 정보를 확인한 후 다시 시도하세요.",
			"فشل التسجيل. يرجى التحقق من معلوماتك والمحاولة مرة أخرى.",
			"Pendaftaran gagal. Silakan periksa data Anda dan coba lagi." };

	public static final String regAgainSuccessText[] = {
			"Your account has been registered successfully.",
			"Tài khoản của bạn đã được đăng ký thành công.",
			"Your account has been registered successfully.",
			"ลงทะเบียนบัญชีของคุณเรียบร้อยแล้ว",
			"आपका खाता सफलतापूर्वक पंजीकृत हो गया है।",
			"계정이 성공적으로 등록되었습니다.",
			"تم تسجيل حسابك بنجاح.",
			"Akun Anda berhasil didaftarkan." };

	public static final String registerAgainMessage[] = {
			"Your account registration was not completed because the connection to the server was interrupted. Tap Try again to finish registering your account.",
			"Việc đăng ký tài khoản chưa hoàn tất do kết nối tới máy chủ bị gián đoạn. Hãy nhấn Thử lại để hoàn tất đăng ký tài khoản.",
			"Your account registration was not completed because the connection to the server was interrupted. Tap Try again to finish registering your account.",
			"การลงทะเบียนบัญชียังไม่เสร็จสมบูรณ์เนื่องจากการเชื่อมต่อกับเซิร์ฟเวอร์ขาดหาย แตะ ลองอีกครั้ง เพื่อลงทะเบียนให้เสร็จสมบูรณ์",
			"सर्वर से कनेक्शन टूट जाने के कारण आपका खाता पंजीकरण पूरा नहीं हुआ। पंजीकरण पूरा करने के लिए पुनः प्रयास करें दबाएँ।",
			"서버 연결이 끊어져 계정 등록이 완료되지 않았습니다. 다시 시도를 눌러 등록을 완료하세요.",
			"لم يكتمل تسجيل حسابك بسبب انقطاع الاتصال بالخادم. اضغط إعادة المحاولة لإكمال التسجيل.",
			"Pendaftaran akun Anda belum selesai karena koneksi ke server terputus. Ketuk Coba lagi untuk menyelesaikan pendaftaran." };

	public static final String registerButtonLabels[] = {
			"Register monthly plan",
			"Đăng ký gói tháng",
			"Register monthly plan",
			"สมัครแพ็กเกจรายเดือน",
			"मासिक प्लान लें",
			"월간 요금제 가입",
			"الاشتراك في الباقة الشهرية",
			"Daftar paket bulanan" };

	public static final String registerFailedMessages[] = {
			"Account registration failed. Please try again later.",
			"Đăng ký tài khoản không thành công. Vui lòng thử lại sau.",
			"Account registration failed. Please try again later.",
			"การลงทะเบียนบัญชีไม่สำเร็จ กรุณาลองใหม่ภายหลัง",
			"खाता पंजीकरण विफल रहा। कृपया बाद में पुनः प्रयास करें।",
			"계정 등록에 실패했습니다. 나중에 다시 시도하세요.",
			"فشل تسجيل الحساب. يرجى المحاولة مرة أخرى لاحقًا.",
			"Pendaftaran akun gagal. Silakan coba lagi nanti." };

	public static final String registerFailedMessages2[] = {
			"Registration for the monthly plan failed. Please check your phone balance and try again.",
			"Đăng ký gói tháng không thành công. Vui lòng kiểm tra tài khoản điện thoại và thử lại.",
			"Registration for the monthly plan failed. Please check your phone balance and try again.",
			"การสมัครแพ็กเกจรายเดือนไม่สำเร็จ กรุณาตรวจสอบยอดเงินในโทรศัพท์แล้วลองอีกครั้ง",
			"मासिक प्लान का पंजीकरण विफल रहा। कृपया अपने फ़ोन का बैलेंस जाँचें और पुनः प्रयास करें।",
			"월간 요금제 가입에 실패했습니다. 휴대폰 잔액을 확인한 후 다시 시도하세요.",
			"فشل الاشتراك في الباقة الشهرية. يرجى التحقق من رصيد هاتفك والمحاولة مرة أخرى.",
			"Pendaftaran paket bulanan gagal. Silakan periksa pulsa Anda dan coba lagi." };

	public static final String registerKeyText[] = {
			"Register license key",
			"Đăng ký mã bản quyền",
			"Register license key",
			"ลงทะเบียนรหัสไลเซนส์",
			"लाइसेंस कुंजी पंजीकृत करें",
			"라이선스 키 등록",
			"تسجيل مفتاح الترخيص",
			"Daftarkan kunci lisensi" };

	public static final String registerLabels[] = {
			"Enter license key",
			"Nhập mã bản quyền",
			"Enter license key",
			"ป้อนรหัสไลเซนส์",
			"लाइसेंस कुंजी दर्ज करें",
			"라이선스 키 입력",
			"إدخال مفتاح الترخيص",
			"Masukkan kunci lisensi" };

	public static final String registerPaymentHints[] = {
			"You can register for a monthly plan and pay directly from your mobile phone balance.",
			"Bạn có thể đăng ký gói tháng và thanh toán trực tiếp bằng tài khoản điện thoại di động.",
			"You can register for a monthly plan and pay directly from your mobile phone balance.",
			"คุณสามารถสมัครแพ็กเกจรายเดือนและชำระเงินผ่านยอดเงินในโทรศัพท์มือถือได้",
			"आप मासिक प्लान ले सकते हैं और सीधे अपने मोबाइल बैलेंस से भुगतान कर सकते हैं।",
			"월간 요금제에 가입하고 휴대폰 잔액으로 바로 결제할 수 있습니다.",
			"يمكنك الاشتراك في الباقة الشهرية والدفع مباشرةً من رصيد هاتفك المحمول.",
			"Anda dapat mendaftar paket bulanan dan membayar langsung dengan pulsa ponsel Anda." };

	public static final String registerPrompts[] = {
			"Tap here to register your account and turn on protection.",
			"Chạm vào đây để đăng ký tài khoản và bật tính năng bảo vệ.",
			"Tap here to register your account and turn on protection.",
			"แตะที่นี่เพื่อลงทะเบียนบัญชีและเปิดใช้งานการป้องกัน",
			"अपना खाता पंजीकृत करने और सुरक्षा चालू करने के लिए यहाँ टैप करें।",
			"여기를 눌러 계정을 등록하고 보호 기능을 켜세요.",
			"اضغط هنا لتسجيل حسابك وتفعيل الحماية.",
			"Ketuk di sini untuk mendaftarkan akun dan mengaktifkan perlindungan." };

	public static final String registerSuccessMessages[] = {
			"Account registered successfully.",
			"Đăng ký tài khoản thành công.",
			"Account registered successfully.",
			"ลงทะเบียนบัญชีสำเร็จ",
			"खाता सफलतापूर्वक पंजीकृत हुआ।",
			"계정 등록이 완료되었습니다.",
			"تم تسجيل الحساب بنجاح.",
			"Akun berhasil didaftarkan." };

	public static final String registerSuccessMessages2[] = {
			"Your license key has been registered successfully. Thank you for using the Pro version!",
			"Đăng ký mã bản quyền thành công. Cảm ơn bạn đã sử dụng phiên bản Pro!",
			"Your license key has been registered successfully. Thank you for using the Pro version!",
			"ลงทะเบียนรหัสไลเซนส์สำเร็จแล้ว ขอบคุณที่ใช้เวอร์ชัน Pro!",
			"आपकी लाइसेंस कुंजी सफलतापूर्वक पंजीकृत हो गई है। प्रो संस्करण उपयोग करने के लिए धन्यवाद!",
			"라이선스 키가 성공적으로 등록되었습니다. Pro 버전을 이용해 주셔서 감사합니다!",
			"تم تسجيل مفتاح الترخيص بنجاح. شكرًا لاستخدامك الإصدار Pro!",
			"Kunci lisensi Anda berhasil didaftarkan. Terima kasih telah menggunakan versi Pro!" };

	public static final String registrationSuccessMessages[] = {
			"Registration successful. Your license has been renewed.",
			"Đăng ký thành công. Bản quyền của bạn đã được gia hạn.",
			"Registration successful. Your license has been renewed.",
			"ลงทะเบียนสำเร็จ ไลเซนส์ของคุณได้รับการต่ออายุแล้ว",
			"पंजीकरण सफल रहा। आपका लाइसेंस नवीनीकृत कर दिया गया है।",
			"등록되었습니다. 라이선스가 갱신되었습니다.",
			"تم التسجيل بنجاح. تم تجديد ترخيصك.",
			"Pendaftaran berhasil. Lisensi Anda telah diperpanjang." };

	public static final String remoteLockText[] = {
			"Remote lock",
			"Khóa máy từ xa",
			"Remote lock",
			"ล็อกเครื่องจากระยะไกล",
			"रिमोट लॉक",
			"원격 잠금",
			"القفل عن بُعد",
			"Kunci jarak jauh" };

	public static final String removeFromBlacklistHints[] = {
			"Tap a number to remove it from the blacklist",
			"Chạm vào một số để xóa khỏi danh sách đen",
			"Tap a number to remove it from the blacklist",
			"แตะหมายเลขเพื่อลบออกจากบัญชีดำ",
			"किसी नंबर को ब्लैकलिस्ट से हटाने के लिए उस पर टैप करें",
			"번호를 누르면 차단 목록에서 삭제할 수 있습니다",
			"اضغط على رقم لإزالته من القائمة السوداء",
			"Ketuk nomor untuk menghapusnya dari daftar hitam" };

	public static final String removeFromBlockedWordHints[] = {
			"Tap a word to remove it from the blocked word list",
			"Chạm vào một từ khóa để xóa khỏi danh sách từ khóa bị chặn",
			"Tap a word to remove it from the blocked word list",
			"แตะคำเพื่อลบออกจากรายการคำที่บล็อก",
			"किसी शब्द को ब्लॉक किए गए शब्दों की सूची से हटाने के लिए उस पर टैप करें",
			"단어를 누르면 차단 단어 목록에서 삭제할 수 있습니다",
			"اضغط على كلمة لإزالتها من قائمة الكلمات المحظورة",
			"Ketuk kata untuk menghapusnya dari daftar kata yang diblokir" };

	public static final String removeFromLogMessages[] = {
			"Delete from log?",
			"Xóa khỏi nhật ký?",
			"Delete from log?",
			"ลบออกจากบันทึกหรือไม่?",
			"लॉग से हटाएँ?",
			"기록에서 삭제하시겠습니까?",
			"حذف من السجل؟",
			"Hapus dari log?" };

	public static final String removeFromWhitelistHints[] = {
			"Tap a number to remove it from the whitelist",
			"Chạm vào một số để xóa khỏi danh sách trắng",
			"Tap a number to remove it from the whitelist",
			"แตะหมายเลขเพื่อลบออกจากบัญชีขาว",
			"किसी नंबर को व्हाइटलिस्ट से हटाने के लिए उस पर टैप करें",
			"번호를 누르면 허용 목록에서 삭제할 수 있습니다",
			"اضغط على رقم لإزالته من القائمة البيضاء",
			"Ketuk nomor untuk menghapusnya dari daftar putih" };

	public static final String removeLabels[] = {
			"Remove",
			"Xóa",
			"Remove",
			"ลบ",
			"हटाएँ",
			"삭제",
			"إزالة",
			"Hapus" };

	public static final String removeLabels2[] = {
			"Delete rule",
			"Xóa quy tắc",
			"Delete rule",
			"ลบกฎ",
			"नियम हटाएँ",
			"규칙 삭제",
			"حذف القاعدة",
			"Hapus aturan" };

	public static final String resetPasswordLabels[] = {
			"Reset password",
			"Đặt lại mật khẩu",
			"Reset password",
			"รีเซ็ตรหัสผ่าน",
			"पासवर्ड रीसेट करें",
			"비밀번호 재설정",
			"إعادة تعيين كلمة المرور",
			"Atur ulang kata sandi" };

	public static final String resetPasswordProgressMessages[] = {
			"Resetting your password, please wait...",
			"Đang đặt lại mật khẩu, vui lòng chờ...",
			"Resetting your password, please wait...",
			"กำลังรีเซ็ตรหัสผ่าน กรุณารอสักครู่...",
			"पासवर्ड रीसेट किया जा रहा है, कृपया प्रतीक्षा करें...",
			"비밀번호를 재설정하는 중입니다. 잠시 기다려 주세요...",
			"جارٍ إعادة تعيين كلمة المرور، يرجى الانتظار...",
			"Sedang mengatur ulang kata sandi, mohon tunggu..." };

	public static final String resetPasswordPrompt[] = {
			"A new password will be created for you. Choose where to send it:",
			"Một mật khẩu mới sẽ được tạo cho bạn. Hãy chọn nơi nhận mật khẩu:",
			"A new password will be created for you. Choose where to send it:",
			"ระบบจะสร้างรหัสผ่านใหม่ให้คุณ เลือกช่องทางที่จะส่งรหัสผ่าน:",
			"आपके लिए एक नया पासवर्ड बनाया जाएगा। चुनें कि इसे कहाँ भेजा जाए:",
			"새 비밀번호가 생성됩니다. 받을 곳을 선택하세요:",
			"سيتم إنشاء كلمة مرور جديدة لك. اختر مكان إرسالها:",
			"Kata sandi baru akan dibuat untuk Anda. Pilih tujuan pengirimannya:" };

	public static final String resetPasswordUnavailableMessage[] = {
			"The password cannot be reset. No trusted phone number or email address has been registered to receive a new password.",
			"Không thể đặt lại mật khẩu. Chưa có số điện thoại tin cậy hoặc địa chỉ email nào được đăng ký để nhận mật khẩu mới.",
			"The password cannot be reset. No trusted phone number or email address has been registered to receive a new password.",
			"ไม่สามารถรีเซ็ตรหัสผ่านได้ ยังไม่มีหมายเลขโทรศัพท์ที่เชื่อถือได้หรืออีเมลที่ลงทะเบียนไว้สำหรับรับรหัสผ่านใหม่",
			"पासवर्ड रीसेट नहीं किया जा सकता। नया पासवर्ड प्राप्त करने के लिए कोई विश्वसनीय फ़ोन नंबर या ईमेल पता पंजीकृत नहीं है।",
			"비밀번호를 재설정할 수 없습니다. 새 비밀번호를 받을 신뢰할 수 있는 전화번호나 이메일 주소가 등록되어 있지 않습니다.",
			"لا يمكن إعادة تعيين كلمة المرور. لم يتم تسجيل رقم هاتف موثوق أو عنوان بريد إلكتروني لاستلام كلمة المرور الجديدة.",
			"Kata sandi tidak dapat diatur ulang. Belum ada nomor telepon tepercaya atau alamat email yang terdaftar untuk menerima kata sandi baru." };

	public static final String restoreCallLogLabel[] = {
			"Call log",
			"Nhật ký cuộc gọi",
			"Call log",
			"ประวัติการโทร",
			"कॉल लॉग",
			"통화 기록",
			"سجل المكالمات",
			"Log panggilan" };

	public static final String restoreContactsLabel[] = {
			"Contacts",
			"Danh bạ",
			"Contacts",
			"รายชื่อผู้ติดต่อ",
			"संपर्क",
			"연락처",
			"جهات الاتصال",
			"Kontak" };

	public static final String restoreDialogTitle[] = {
			"Select data to restore",
			"Chọn dữ liệu cần phục hồi",
			"Select data to restore",
			"เลือกข้อมูลที่จะกู้คืน",
			"पुनर्स्थापित करने के लिए डेटा चुनें",
			"복원할 데이터 선택",
			"اختر البيانات المراد استعادتها",
			"Pilih data yang akan dipulihkan" };

	public static final String restoreDialogTitles[] = {
			"Select backups to restore",
			"Chọn bản sao lưu cần phục hồi",
			"Select backups to restore",
			"เลือกข้อมูลสำรองที่จะกู้คืน",
			"पुनर्स्थापित करने के लिए बैकअप चुनें",
			"복원할 백업 선택",
			"اختر النسخ الاحتياطية المراد استعادتها",
			"Pilih cadangan yang akan dipulihkan" };

	public static final String restoreFromText[] = {
			"Restore from:",
			"Phục hồi từ:",
			"Restore from:",
			"กู้คืนจาก:",
			"यहाँ से पुनर्स्थापित करें:",
			"복원 위치:",
			"الاستعادة من:",
			"Pulihkan dari:" };

	public static final String restoreLabels[] = {
			"Restoring ",
			"Đang phục hồi ",
			"Restoring ",
			"กำลังกู้คืน ",
			"पुनर्स्थापित किया जा रहा है: ",
			"복원 중: ",
			"جارٍ استعادة ",
			"Memulihkan " };

	public static final String restoreSmsLabel[] = {
			"Messages",
			"Tin nhắn",
			"Messages",
			"ข้อความ",
			"संदेश",
			"메시지",
			"الرسائل",
			"Pesan" };

	public static final String restoreText[] = {
			"Restore",
			"Phục hồi",
			"Restore",
			"กู้คืน",
			"पुनर्स्थापित करें",
			"복원",
			"استعادة",
			"Pulihkan" };

	public static final String retryText[] = {
			"Try again",
			"Thử lại",
			"Try again",
			"ลองอีกครั้ง",
			"पुनः प्रयास करें",
			"다시 시도",
			"إعادة المحاولة",
			"Coba lagi" };

	public static final String retypePassword[] = {
			"Re-enter password",
			"Nhập lại mật khẩu",
			"Re-enter password",
			"ป้อนรหัสผ่านอีกครั้ง",
			"पासवर्ड दोबारा दर्ज करें",
			"비밀번호 확인",
			"أعد إدخال كلمة المرور",
			"Ulangi kata sandi" };

	public static final String ruleListLabels[] = {
			"Time block rules",
			"Danh sách quy tắc chặn theo giờ",
			"Time block rules",
			"รายการกฎการบล็อกตามเวลา",
			"समय के अनुसार ब्लॉक करने के नियम",
			"시간대 차단 규칙 목록",
			"قائمة قواعد الحظر حسب الوقت",
			"Daftar aturan blokir berdasarkan waktu" };

	public static final String ruleNameExistsWarnings[] = {
			"A rule with this name already exists. Please enter a different name.",
			"Tên quy tắc này đã tồn tại. Vui lòng nhập tên khác.",
			"A rule with this name already exists. Please enter a different name.",
			"มีกฎชื่อนี้อยู่แล้ว กรุณาป้อนชื่ออื่น",
			"इस नाम का नियम पहले से मौजूद है। कृपया कोई दूसरा नाम दर्ज करें।",
			"같은 이름의 규칙이 이미 있습니다. 다른 이름을 입력하세요.",
			"توجد قاعدة بهذا الاسم بالفعل. يرجى إدخال اسم مختلف.",
			"Aturan dengan nama ini sudah ada. Silakan masukkan nama lain." };

	public static final String ruleNameLabels[] = {
			"Rule name: ",
			"Tên quy tắc: ",
			"Rule name: ",
			"ชื่อกฎ: ",
			"नियम का नाम: ",
			"규칙 이름: ",
			"اسم القاعدة: ",
			"Nama aturan: " };

	public static final String ruleNameText[] = {
			"Rule name",
			"Tên quy tắc",
			"Rule name",
			"ชื่อกฎ",
			"नियम का नाम",
			"규칙 이름",
			"اسم القاعدة",
			"Nama aturan" };

	public static final String rulesListLabels[] = {
			"Rule list",
			"Danh sách quy tắc",
			"Rule list",
			"รายการกฎ",
			"नियम सूची",
			"규칙 목록",
			"قائمة القواعد",
			"Daftar aturan" };

	public static final String safeBoxDescriptions[] = {
			"Private vault: hides and protects your private photos, messages and contacts",
			"Két an toàn: ẩn và bảo vệ ảnh, tin nhắn và danh bạ riêng tư của bạn",
			"Private vault: hides and protects your private photos, messages and contacts",
			"ตู้เซฟส่วนตัว: ซ่อนและปกป้องรูปภาพ ข้อความ และรายชื่อผู้ติดต่อส่วนตัวของคุณ",
			"निजी तिजोरी: आपकी निजी फ़ोटो, संदेशों और संपर्कों को छिपाती और सुरक्षित रखती है",
			"개인 금고: 사진, 메시지, 연락처를 숨기고 보호합니다",
			"الخزنة الخاصة: تُخفي صورك ورسائلك وجهات اتصالك الخاصة وتحميها",
			"Brankas pribadi: menyembunyikan dan melindungi foto, pesan, dan kontak pribadi Anda" };

	public static final String safeSuffixes[] = {
			"(Safe)",
			"(An toàn)",
			"(Safe)",
			"(ปลอดภัย)",
			"(सुरक्षित)",
			"(안전)",
			"(آمن)",
			"(Aman)" };

	public static final String safeWebText[] = {
			"Safe web browsing",
			"Duyệt web an toàn",
			"Safe web browsing",
			"ท่องเว็บอย่างปลอดภัย",
			"सुरक्षित वेब ब्राउज़िंग",
			"안전한 웹 탐색",
			"تصفح آمن للويب",
			"Penjelajahan web aman" };

	public static final String saleOffText[] = {
			"<b>Special offer!</b> Upgrade to the Pro version now at a promotional price.",
			"<b>Ưu đãi đặc biệt!</b> Nâng cấp lên phiên bản Pro ngay hôm nay với giá khuyến mại.",
			"<b>Special offer!</b> Upgrade to the Pro version now at a promotional price.",
			"<b>ข้อเสนอพิเศษ!</b> อัปเกรดเป็นเวอร์ชัน Pro วันนี้ในราคาโปรโมชัน",
			"<b>विशेष ऑफ़र!</b> अभी प्रमोशनल कीमत पर प्रो संस्करण में अपग्रेड करें।",
			"<b>특별 할인!</b> 지금 프로모션 가격으로 Pro 버전으로 업그레이드하세요.",
			"<b>عرض خاص!</b> قم بالترقية إلى الإصدار Pro الآن بسعر ترويجي.",
			"<b>Penawaran khusus!</b> Upgrade ke versi Pro sekarang dengan harga promo." };

	public static final String saturday[] = {
			"Saturday",
			"Thứ Bảy",
			"Saturday",
			"วันเสาร์",
			"शनिवार",
			"토요일",
			"السبت",
			"Sabtu" };

	public static final String saturdayShort[] = {
			"Sat",
			"T7",
			"Sat",
			"ส.",
			"शनि",
			"토",
			"سبت",
			"Sab" };

	public static final String savePasswordPrompts[] = {
			"For your security, please sign in with your account password before changing this setting.",
			"Để đảm bảo an toàn, vui lòng đăng nhập bằng mật khẩu tài khoản trước khi thay đổi thiết lập này.",
			"For your security, please sign in with your account password before changing this setting.",
			"เพื่อความปลอดภัย กรุณาเข้าสู่ระบบด้วยรหัสผ่านบัญชีก่อนเปลี่ยนการตั้งค่านี้",
			"आपकी सुरक्षा के लिए, इस सेटिंग को बदलने से पहले कृपया अपने खाते के पासवर्ड से साइन इन करें।",
			"보안을 위해 이 설정을 변경하기 전에 계정 비밀번호로 로그인하세요.",
			"لأمانك، يرجى تسجيل الدخول بكلمة مرور حسابك قبل تغيير هذا الإعداد.",
			"Demi keamanan, silakan masuk dengan kata sandi akun Anda sebelum mengubah pengaturan ini." };

	public static final String scanButtonText[] = {
			"Scan",
			"Quét",
			"Scan",
			"สแกน",
			"स्कैन",
			"검사",
			"فحص",
			"Pindai" };

	public static final String scanCompletedTexts[] = {
			"Scan completed",
			"Quét hoàn tất",
			"Scan completed",
			"สแกนเสร็จสิ้น",
			"स्कैन पूरा हुआ",
			"검사 완료",
			"اكتمل الفحص",
			"Pemindaian selesai" };

	public static final String scanLabel[] = {
			"Start scan",
			"Bắt đầu quét",
			"Start scan",
			"เริ่มสแกน",
			"स्कैन शुरू करें",
			"검사 시작",
			"بدء الفحص",
			"Mulai pindai" };

	public static final String scanningFileMessages[] = {
			"Scanning: ",
			"Đang quét: ",
			"Scanning: ",
			"กำลังสแกน: ",
			"स्कैन हो रहा है: ",
			"검사 중: ",
			"جارٍ فحص: ",
			"Memindai: " };

	public static final String scanningFileText[] = {
			"Scanning files...",
			"Đang quét tệp...",
			"Scanning files...",
			"กำลังสแกนไฟล์...",
			"फ़ाइलें स्कैन हो रही हैं...",
			"파일 검사 중...",
			"جارٍ فحص الملفات...",
			"Memindai file..." };

	public static final String scanningLabel[] = {
			"Scanning...",
			"Đang quét...",
			"Scanning...",
			"กำลังสแกน...",
			"स्कैन हो रहा है...",
			"검사 중...",
			"جارٍ الفحص...",
			"Sedang memindai..." };

	public static final String scanningPackageMessages[] = {
			"Scanning app: ",
			"Đang quét ứng dụng: ",
			"Scanning app: ",
			"กำลังสแกนแอป: ",
			"ऐप स्कैन हो रहा है: ",
			"앱 검사 중: ",
			"جارٍ فحص التطبيق: ",
			"Memindai aplikasi: " };

	public static final String scanningTexts[] = {
			"Scanning for viruses",
			"Đang quét virus",
			"Scanning for viruses",
			"กำลังสแกนหาไวรัส",
			"वायरस के लिए स्कैन हो रहा है",
			"바이러스 검사 중",
			"جارٍ البحث عن الفيروسات",
			"Memindai virus" };

	public static final String scanTabTitle[] = {
			"Virus scan",
			"Quét virus",
			"Virus scan",
			"สแกนไวรัส",
			"वायरस स्कैन",
			"바이러스 검사",
			"فحص الفيروسات",
			"Pindai virus" };

	public static final String scanVirusTitle[] = {
			"Scan for viruses",
			"Quét tìm virus",
			"Scan for viruses",
			"สแกนหาไวรัส",
			"वायरस खोजें",
			"바이러스 찾기",
			"البحث عن الفيروسات",
			"Cari virus" };

	public static final String scheduleDialogTitle[] = {
			"Set time",
			"Đặt thời gian",
			"Set time",
			"ตั้งเวลา",
			"समय सेट करें",
			"시간 설정",
			"ضبط الوقت",
			"Atur waktu" };

	public static final String schedulerText[] = {
			"Scheduled scan",
			"Lịch quét",
			"Scheduled scan",
			"ตั้งเวลาสแกน",
			"निर्धारित स्कैन",
			"예약 검사",
			"الفحص المجدول",
			"Pemindaian terjadwal" };

	public static final String screamText[] = {
			"Sound alarm",
			"Phát còi báo động",
			"Sound alarm",
			"ส่งเสียงเตือน",
			"अलार्म बजाएँ",
			"경보음 울리기",
			"تشغيل صوت الإنذار",
			"Bunyikan alarm" };

	public static final String screenLockText[] = {
			"Screen lock",
			"Khóa màn hình",
			"Screen lock",
			"ล็อกหน้าจอ",
			"स्क्रीन लॉक",
			"화면 잠금",
			"قفل الشاشة",
			"Kunci layar" };

	public static final String sdCardNotMountedMessages2[] = {
			"No SD card found. The backup could not be saved to the SD card.",
			"Không tìm thấy thẻ nhớ. Không thể lưu bản sao lưu vào thẻ nhớ.",
			"No SD card found. The backup could not be saved to the SD card.",
			"ไม่พบการ์ด SD ไม่สามารถบันทึกข้อมูลสำรองลงการ์ด SD ได้",
			"SD कार्ड नहीं मिला। बैकअप SD कार्ड में सहेजा नहीं जा सका।",
			"SD 카드가 없습니다. 백업을 SD 카드에 저장하지 못했습니다.",
			"لم يتم العثور على بطاقة SD. تعذّر حفظ النسخة الاحتياطية على بطاقة SD.",
			"Kartu SD tidak ditemukan. Cadangan tidak dapat disimpan ke kartu SD." };

	public static final String sdCardReadOnlyMessage[] = {
			"The SD card is read-only. Files cannot be saved to it.",
			"Thẻ nhớ đang ở chế độ chỉ đọc, không thể ghi dữ liệu.",
			"The SD card is read-only. Files cannot be saved to it.",
			"การ์ด SD เป็นแบบอ่านอย่างเดียว ไม่สามารถบันทึกไฟล์ได้",
			"SD कार्ड केवल पढ़ने योग्य है। इसमें फ़ाइलें सहेजी नहीं जा सकतीं।",
			"SD 카드가 읽기 전용입니다. 파일을 저장할 수 없습니다.",
			"بطاقة SD للقراءة فقط. لا يمكن حفظ الملفات عليها.",
			"Kartu SD hanya dapat dibaca. File tidak dapat disimpan." };

	public static final String sdCardRemovedMessage[] = {
			"No SD card is inserted. Please insert an SD card.",
			"Chưa lắp thẻ nhớ. Vui lòng lắp thẻ nhớ vào máy.",
			"No SD card is inserted. Please insert an SD card.",
			"ไม่ได้ใส่การ์ด SD กรุณาใส่การ์ด SD",
			"कोई SD कार्ड नहीं लगा है। कृपया SD कार्ड लगाएँ।",
			"SD 카드가 삽입되어 있지 않습니다. SD 카드를 넣어 주세요.",
			"لا توجد بطاقة SD. يرجى إدخال بطاقة SD.",
			"Tidak ada kartu SD. Silakan masukkan kartu SD." };

	public static final String sdCardText[] = {
			"SD card",
			"Thẻ nhớ",
			"SD card",
			"การ์ด SD",
			"SD कार्ड",
			"SD 카드",
			"بطاقة SD",
			"Kartu SD" };

	public static final String sdCardUnavailableMessage[] = {
			"The SD card is not available for saving backups.",
			"Không thể sử dụng thẻ nhớ để lưu bản sao lưu.",
			"The SD card is not available for saving backups.",
			"ไม่สามารถใช้การ์ด SD เพื่อบันทึกข้อมูลสำรองได้",
			"बैकअप सहेजने के लिए SD कार्ड उपलब्ध नहीं है।",
			"백업을 저장할 SD 카드를 사용할 수 없습니다.",
			"بطاقة SD غير متاحة لحفظ النسخ الاحتياطية.",
			"Kartu SD tidak tersedia untuk menyimpan cadangan." };

	public static final String sdCardUnmountedMessage[] = {
			"The SD card is not mounted. Please mount it and try again.",
			"Thẻ nhớ chưa được gắn kết. Vui lòng gắn kết thẻ nhớ và thử lại.",
			"The SD card is not mounted. Please mount it and try again.",
			"การ์ด SD ยังไม่ได้เชื่อมต่อ กรุณาเชื่อมต่อการ์ดแล้วลองอีกครั้ง",
			"SD कार्ड माउंट नहीं है। कृपया इसे माउंट करें और पुनः प्रयास करें।",
			"SD 카드가 마운트되지 않았습니다. 마운트한 후 다시 시도하세요.",
			"بطاقة SD غير مركّبة. يرجى تركيبها والمحاولة مرة أخرى.",
			"Kartu SD belum dipasang. Silakan pasang lalu coba lagi." };

	public static final String selectBackupContentErrors[] = {
			"Please select at least one type of data to back up (messages, contacts or call log).",
			"Vui lòng chọn ít nhất một loại dữ liệu cần sao lưu (tin nhắn, danh bạ hoặc nhật ký cuộc gọi).",
			"Please select at least one type of data to back up (messages, contacts or call log).",
			"กรุณาเลือกข้อมูลที่จะสำรองอย่างน้อยหนึ่งประเภท (ข้อความ รายชื่อผู้ติดต่อ หรือประวัติการโทร)",
			"कृपया बैकअप के लिए कम से कम एक प्रकार का डेटा चुनें (संदेश, संपर्क या कॉल लॉग)।",
			"백업할 데이터를 하나 이상 선택하세요(메시지, 연락처 또는 통화 기록).",
			"يرجى اختيار نوع واحد على الأقل من البيانات للنسخ الاحتياطي (الرسائل أو جهات الاتصال أو سجل المكالمات).",
			"Silakan pilih setidaknya satu jenis data untuk dicadangkan (pesan, kontak, atau log panggilan)." };

	public static final String selectBackupFileHints[] = {
			"Select backup files",
			"Chọn file sao lưu",
			"Select backup files",
			"เลือกไฟล์สำรองข้อมูล",
			"बैकअप फ़ाइलें चुनें",
			"백업 파일 선택",
			"اختر ملفات النسخ الاحتياطي",
			"Pilih file cadangan" };

	public static final String selectBackupLocationErrors[] = {
			"Please choose where to save the backup: SD card or server.",
			"Vui lòng chọn nơi lưu bản sao lưu: thẻ nhớ hoặc máy chủ.",
			"Please choose where to save the backup: SD card or server.",
			"กรุณาเลือกที่จัดเก็บข้อมูลสำรอง: การ์ด SD หรือเซิร์ฟเวอร์",
			"कृपया चुनें कि बैकअप कहाँ सहेजना है: SD कार्ड या सर्वर।",
			"백업을 저장할 위치(SD 카드 또는 서버)를 선택하세요.",
			"يرجى اختيار مكان حفظ النسخة الاحتياطية: بطاقة SD أو الخادم.",
			"Silakan pilih lokasi penyimpanan cadangan: kartu SD atau server." };

	public static final String selectRestoreContentHints[] = {
			"Choose what to restore",
			"Chọn nội dung cần phục hồi",
			"Choose what to restore",
			"เลือกสิ่งที่จะกู้คืน",
			"चुनें कि क्या पुनर्स्थापित करना है",
			"복원할 항목 선택",
			"اختر ما تريد استعادته",
			"Pilih yang akan dipulihkan" };

	public static final String sendingLogMessage[] = {
			"Sending log file...",
			"Đang gửi file nhật ký...",
			"Sending log file...",
			"กำลังส่งไฟล์บันทึก...",
			"लॉग फ़ाइल भेजी जा रही है...",
			"로그 파일 전송 중...",
			"جارٍ إرسال ملف السجل...",
			"Mengirim file log..." };

	public static final String sendLogFailedMessage[] = {
			"Could not send the log file. Please check your network connection and try again.",
			"Không gửi được file nhật ký. Vui lòng kiểm tra kết nối mạng và thử lại.",
			"Could not send the log file. Please check your network connection and try again.",
			"ไม่สามารถส่งไฟล์บันทึกได้ กรุณาตรวจสอบการเชื่อมต่อเครือข่ายแล้วลองอีกครั้ง",
			"लॉग फ़ाइल नहीं भेजी जा सकी। कृपया अपना नेटवर्क कनेक्शन जाँचें और पुनः प्रयास करें।",
			"로그 파일을 보내지 못했습니다. 네트워크 연결을 확인한 후 다시 시도하세요.",
			"تعذّر إرسال ملف السجل. يرجى التحقق من اتصال الشبكة والمحاولة مرة أخرى.",
			"File log gagal dikirim. Silakan periksa koneksi jaringan dan coba lagi." };

	public static final String sendLogFileText[] = {
			"Send log file",
			"Gửi file nhật ký",
			"Send log file",
			"ส่งไฟล์บันทึก",
			"लॉग फ़ाइल भेजें",
			"로그 파일 보내기",
			"إرسال ملف السجل",
			"Kirim file log" };

	public static final String sendLogSuccessMessage[] = {
			"The log file has been sent. Thank you for helping us improve the app.",
			"Đã gửi file nhật ký. Cảm ơn bạn đã giúp chúng tôi cải thiện ứng dụng.",
			"The log file has been sent. Thank you for helping us improve the app.",
			"ส่งไฟล์บันทึกแล้ว ขอบคุณที่ช่วยให้เราพัฒนาแอป",
			"लॉग फ़ाइल भेज दी गई है। ऐप को बेहतर बनाने में मदद के लिए धन्यवाद।",
			"로그 파일을 보냈습니다. 앱 개선에 도움을 주셔서 감사합니다.",
			"تم إرسال ملف السجل. شكرًا لمساعدتنا في تحسين التطبيق.",
			"File log telah dikirim. Terima kasih telah membantu kami meningkatkan aplikasi." };

	public static final String sendToEmailLabel[] = {
			"Send to email",
			"Gửi đến email",
			"Send to email",
			"ส่งไปที่อีเมล",
			"ईमेल पर भेजें",
			"이메일로 보내기",
			"إرسال إلى البريد الإلكتروني",
			"Kirim ke email" };

	public static final String sendToPhoneLabel[] = {
			"Send to phone",
			"Gửi đến số điện thoại",
			"Send to phone",
			"ส่งไปที่หมายเลขโทรศัพท์",
			"फ़ोन नंबर पर भेजें",
			"휴대폰으로 보내기",
			"إرسال إلى الهاتف",
			"Kirim ke ponsel" };

	public static final String serverText[] = {
			"Server",
			"Máy chủ",
			"Server",
			"เซิร์ฟเวอร์",
			"सर्वर",
			"서버",
			"الخادم",
			"Server" };

	public static final String setButtonText[] = {
			"Set",
			"Đặt",
			"Set",
			"ตั้งค่า",
			"सेट करें",
			"설정",
			"تعيين",
			"Atur" };

	public static final String setPasswordLabels[] = {
			"Set a password",
			"Đặt mật khẩu",
			"Set a password",
			"ตั้งรหัสผ่าน",
			"पासवर्ड सेट करें",
			"비밀번호 설정",
			"تعيين كلمة المرور",
			"Buat kata sandi" };

	public static final String settingLabels[] = {
			"Settings",
			"Cài đặt",
			"Settings",
			"ตั้งค่า",
			"सेटिंग्स",
			"설정",
			"الإعدادات",
			"Pengaturan" };

	public static final String settingsText[] = {
			"Settings",
			"Cài đặt",
			"Settings",
			"การตั้งค่า",
			"सेटिंग्स",
			"설정",
			"الإعدادات",
			"Pengaturan" };

	public static final String settingsTitle[] = {
			"Settings",
			"Cài đặt",
			"Settings",
			"การตั้งค่า",
			"सेटिंग्स",
			"설정",
			"الإعدادات",
			"Pengaturan" };

	public static final String sgtcContentText[] = {
			"Register for a monthly plan to use all Pro features. The fee is charged to your mobile phone balance.",
			"Đăng ký gói tháng để sử dụng đầy đủ các tính năng Pro. Cước phí được trừ vào tài khoản điện thoại di động của bạn.",
			"Register for a monthly plan to use all Pro features. The fee is charged to your mobile phone balance.",
			"สมัครแพ็กเกจรายเดือนเพื่อใช้ฟีเจอร์ Pro ทั้งหมด ค่าบริการจะถูกหักจากยอดเงินในโทรศัพท์มือถือของคุณ",
			"सभी प्रो सुविधाओं का उपयोग करने के लिए मासिक प्लान लें। शुल्क आपके मोबाइल बैलेंस से काटा जाएगा।",
			"월간 요금제에 가입하면 모든 Pro 기능을 사용할 수 있습니다. 요금은 휴대폰 잔액에서 차감됩니다.",
			"اشترك في الباقة الشهرية لاستخدام جميع ميزات Pro. تُخصم الرسوم من رصيد هاتفك المحمول.",
			"Daftar paket bulanan untuk menggunakan semua fitur Pro. Biaya dipotong dari pulsa ponsel Anda." };

	public static final String sgtcRegisterText[] = {
			"Register now",
			"Đăng ký ngay",
			"Register now",
			"ลงทะเบียนเลย",
			"अभी पंजीकरण करें",
			"지금 등록",
			"سجّل الآن",
			"Daftar sekarang" };

	public static final String skipLabels[] = {
			"Skip",
			"Bỏ qua",
			"Skip",
			"ข้าม",
			"छोड़ें",
			"건너뛰기",
			"تخطي",
			"Lewati" };

	public static final String smsBlockedAtLabels[] = {
			"Message blocked at ",
			"Tin nhắn bị chặn lúc ",
			"Message blocked at ",
			"ข้อความถูกบล็อกเมื่อ ",
			"संदेश अवरुद्ध किया गया: ",
			"메시지 차단 시각: ",
			"تم حظر الرسالة في ",
			"Pesan diblokir pada " };

	public static final String smsBlockedPrefixes[] = {
			"Spam message blocked",
			"Đã chặn tin nhắn rác",
			"Spam message blocked",
			"บล็อกข้อความสแปมแล้ว",
			"स्पैम संदेश अवरुद्ध किया गया",
			"스팸 메시지를 차단했습니다",
			"تم حظر رسالة مزعجة",
			"Pesan spam diblokir" };

	public static final String smsCountLabels[] = {
			"Messages blocked: ",
			"Số tin nhắn bị chặn: ",
			"Messages blocked: ",
			"ข้อความที่ถูกบล็อก: ",
			"अवरुद्ध संदेश: ",
			"차단된 메시지: ",
			"الرسائل المحظورة: ",
			"Pesan diblokir: " };

	public static final String smsLabels[] = {
			"Messages",
			"Tin nhắn",
			"Messages",
			"ข้อความ",
			"संदेश",
			"메시지",
			"الرسائل",
			"Pesan" };

	public static final String smsSentMessage[] = {
			"Your registration SMS has been sent. You will receive a confirmation message shortly.",
			"Tin nhắn đăng ký đã được gửi. Bạn sẽ sớm nhận được tin nhắn xác nhận.",
			"Your registration SMS has been sent. You will receive a confirmation message shortly.",
			"ส่ง SMS ลงทะเบียนเรียบร้อยแล้ว คุณจะได้รับข้อความยืนยันในไม่ช้า",
			"आपका पंजीकरण SMS भेज दिया गया है। जल्द ही आपको पुष्टि संदेश मिलेगा।",
			"등록 문자를 보냈습니다. 곧 확인 메시지를 받게 됩니다.",
			"تم إرسال رسالة التسجيل. ستصلك رسالة تأكيد قريبًا.",
			"SMS pendaftaran telah dikirim. Anda akan segera menerima pesan konfirmasi." };

	public static final String smsSyntaxIntros[] = {
			"If your phone is lost or stolen, you can control it by sending SMS commands to its number from another phone. The commands are:\n\n",
			"Khi điện thoại bị mất, bạn có thể điều khiển nó bằng cách gửi tin nhắn lệnh đến số máy của mình từ một điện thoại khác. Các lệnh gồm:\n\n",
			"If your phone is lost or stolen, you can control it by sending SMS commands to its number from another phone. The commands are:\n\n",
			"หากโทรศัพท์ของคุณสูญหายหรือถูกขโมย คุณสามารถควบคุมเครื่องได้โดยส่งคำสั่ง SMS ไปยังหมายเลขของเครื่องจากโทรศัพท์เครื่องอื่น คำสั่งมีดังนี้:\n\n",
			"यदि आपका फ़ोन खो जाए या चोरी हो जाए, तो आप किसी दूसरे फ़ोन से उसके नंबर पर SMS आदेश भेजकर उसे नियंत्रित कर सकते हैं। आदेश इस प्रकार हैं:\n\n",
			"휴대폰을 분실하거나 도난당한 경우 다른 휴대폰에서 내 번호로 SMS 명령을 보내 휴대폰을 제어할 수 있습니다. 명령은 다음과 같습니다:\n\n",
			"إذا فُقد هاتفك أو سُرق، يمكنك التحكم فيه بإرسال أوامر SMS إلى رقمه من هاتف آخر. الأوامر هي:\n\n",
			"Jika ponsel Anda hilang atau dicuri, Anda dapat mengendalikannya dengan mengirim perintah SMS ke nomornya dari ponsel lain. Perintahnya adalah:\n\n" };

	public static final String smsText[] = {
			"SMS messages",
			"Tin nhắn SMS",
			"SMS messages",
			"ข้อความ SMS",
			"SMS संदेश",
			"SMS 메시지",
			"الرسائل النصية",
			"Pesan SMS" };

	public static final String spamBlockedMessages[] = {
			"Blocked after your license expired. Buy a license to keep spam protection on.",
			"Bị chặn khi bản quyền đã hết hạn. Hãy mua bản quyền để tiếp tục chặn tin rác.",
			"Blocked after your license expired. Buy a license to keep spam protection on.",
			"ถูกบล็อกหลังจากไลเซนส์หมดอายุ โปรดซื้อไลเซนส์เพื่อป้องกันสแปมต่อไป",
			"लाइसेंस समाप्त होने के बाद अवरुद्ध किया गया। स्पैम से सुरक्षा जारी रखने के लिए लाइसेंस खरीदें।",
			"라이선스가 만료된 후 차단되었습니다. 스팸 차단을 계속하려면 라이선스를 구입하세요.",
			"تم الحظر بعد انتهاء صلاحية الترخيص. اشترِ ترخيصًا لمواصلة الحماية من الرسائل المزعجة.",
			"Diblokir setelah lisensi Anda kedaluwarsa. Beli lisensi agar perlindungan spam tetap aktif." };

	public static final String spamBlockedPrefixes[] = {
			"Spam chat message blocked",
			"Đã chặn tin nhắn rác trong ứng dụng chat",
			"Spam chat message blocked",
			"บล็อกข้อความแชทสแปมแล้ว",
			"स्पैम चैट संदेश अवरुद्ध किया गया",
			"스팸 채팅 메시지를 차단했습니다",
			"تم حظر رسالة دردشة مزعجة",
			"Pesan obrolan spam diblokir" };

	public static final String spamBlockerGuides[] = {
			"Find the app in the list and turn on notification access, so it can block spam messages in chat apps.",
			"Hãy tìm ứng dụng trong danh sách và bật quyền truy cập thông báo để ứng dụng có thể chặn tin nhắn rác trong các ứng dụng chat.",
			"Find the app in the list and turn on notification access, so it can block spam messages in chat apps.",
			"ค้นหาแอปในรายการแล้วเปิดสิทธิ์การเข้าถึงการแจ้งเตือน เพื่อให้แอปบล็อกข้อความสแปมในแอปแชทได้",
			"सूची में ऐप ढूँढें और नोटिफ़िकेशन एक्सेस चालू करें, ताकि यह चैट ऐप्स में स्पैम संदेशों को रोक सके।",
			"목록에서 앱을 찾아 알림 접근 권한을 켜세요. 그러면 채팅 앱의 스팸 메시지를 차단할 수 있습니다.",
			"ابحث عن التطبيق في القائمة وفعّل الوصول إلى الإشعارات، حتى يتمكن من حظر الرسائل المزعجة في تطبيقات الدردشة.",
			"Cari aplikasi di daftar dan aktifkan akses notifikasi agar aplikasi dapat memblokir pesan spam di aplikasi obrolan." };

	public static final String spamBlockerOnGuides[] = {
			"Now find the app under Accessibility and turn it on to finish setting up spam blocking for chat apps.",
			"Tiếp theo, hãy tìm ứng dụng trong mục Trợ năng và bật lên để hoàn tất cài đặt chặn tin rác cho các ứng dụng chat.",
			"Now find the app under Accessibility and turn it on to finish setting up spam blocking for chat apps.",
			"ต่อไป ค้นหาแอปในหัวข้อการช่วยการเข้าถึงแล้วเปิดใช้งาน เพื่อตั้งค่าการบล็อกสแปมสำหรับแอปแชทให้เสร็จสมบูรณ์",
			"अब एक्सेसिबिलिटी में ऐप ढूँढें और उसे चालू करें, ताकि चैट ऐप्स के लिए स्पैम अवरोधन की सेटिंग पूरी हो जाए।",
			"이제 접근성 메뉴에서 앱을 찾아 켜면 채팅 앱 스팸 차단 설정이 완료됩니다.",
			"الآن ابحث عن التطبيق ضمن إمكانية الوصول وفعّله لإكمال إعداد حظر الرسائل المزعجة في تطبيقات الدردشة.",
			"Sekarang cari aplikasi di menu Aksesibilitas dan aktifkan untuk menyelesaikan pengaturan pemblokiran spam di aplikasi obrolan." };

	public static final String spamCallsBlockedMessages[] = {
			" spam calls",
			" cuộc gọi rác",
			" spam calls",
			" สายสแปม",
			" स्पैम कॉल",
			"건의 스팸 전화",
			" مكالمات مزعجة",
			" panggilan spam" };

	public static final String spamLicenseMessages[] = {
			"1 spam message. Your license has expired; renew it to keep your phone protected.",
			"1 tin nhắn rác. Bản quyền của bạn đã hết hạn, hãy gia hạn để tiếp tục được bảo vệ.",
			"1 spam message. Your license has expired; renew it to keep your phone protected.",
			"ข้อความสแปม 1 รายการ ไลเซนส์ของคุณหมดอายุแล้ว โปรดต่ออายุเพื่อให้โทรศัพท์ได้รับการป้องกันต่อไป",
			"1 स्पैम संदेश। आपका लाइसेंस समाप्त हो गया है; सुरक्षा जारी रखने के लिए इसे नवीनीकृत करें।",
			"스팸 메시지 1건. 라이선스가 만료되었습니다. 계속 보호받으려면 갱신하세요.",
			"رسالة مزعجة واحدة. انتهت صلاحية ترخيصك، جدّده لمواصلة حماية هاتفك.",
			"1 pesan spam. Lisensi Anda telah kedaluwarsa, perpanjang agar ponsel tetap terlindungi." };

	public static final String spamMessageLabels[] = {
			" spam messages",
			" tin nhắn rác",
			" spam messages",
			" ข้อความสแปม",
			" स्पैम संदेश",
			"건의 스팸 메시지",
			" رسائل مزعجة",
			" pesan spam" };

	public static final String spamTabTitle[] = {
			"Spam blocking",
			"Chặn tin rác",
			"Spam blocking",
			"บล็อกสแปม",
			"स्पैम अवरोधन",
			"스팸 차단",
			"حظر الرسائل المزعجة",
			"Blokir spam" };

	public static final String startLabels[] = {
			"Start:",
			"Bắt đầu:",
			"Start:",
			"เริ่ม:",
			"आरंभ:",
			"시작:",
			"البداية:",
			"Mulai:" };

	public static final String startScanLabel[] = {
			"Start scan",
			"Bắt đầu quét",
			"Start scan",
			"เริ่มสแกน",
			"स्कैन शुरू करें",
			"검사 시작",
			"بدء الفحص",
			"Mulai pindai" };

	public static final String startScanText[] = {
			"Start scan",
			"Bắt đầu quét",
			"Start scan",
			"เริ่มสแกน",
			"स्कैन शुरू करें",
			"검사 시작",
			"بدء الفحص",
			"Mulai pindai" };

	public static final String startTimeText[] = {
			"Start time",
			"Thời gian bắt đầu",
			"Start time",
			"เวลาเริ่ม",
			"आरंभ समय",
			"시작 시간",
			"وقت البدء",
			"Waktu mulai" };

	public static final String stopLabels[] = {
			"Stop",
			"Dừng",
			"Stop",
			"หยุด",
			"रोकें",
			"중지",
			"إيقاف",
			"Berhenti" };

	public static final String stopScanText[] = {
			"Stop scan",
			"Dừng quét",
			"Stop scan",
			"หยุดสแกน",
			"स्कैन रोकें",
			"검사 중지",
			"إيقاف الفحص",
			"Hentikan pindai" };

	public static final String storeTitle[] = {
			"Store",
			"Cửa hàng",
			"Store",
			"ร้านค้า",
			"स्टोर",
			"스토어",
			"المتجر",
			"Toko" };

	public static final String sunday[] = {
			"Sunday",
			"Chủ Nhật",
			"Sunday",
			"วันอาทิตย์",
			"रविवार",
			"일요일",
			"الأحد",
			"Minggu" };

	public static final String sundayShort[] = {
			"Sun",
			"CN",
			"Sun",
			"อา.",
			"रवि",
			"일",
			"أحد",
			"Min" };

	public static final String supportEmail[] = {
			"Email: support@portal.example",
			"Email: support@portal.example",
			"Email: support@portal.example",
			"อีเมล: support@portal.example",
			"ईमेल: support@portal.example",
			"이메일: support@portal.example",
			"البريد الإلكتروني: support@portal.example",
			"Email: support@portal.example" };

	public static final String supportPhone[] = {
			"Hotline: 555 00.02",
			"Tổng đài hỗ trợ: 555 00.02",
			"Hotline: 555 00.02",
			"สายด่วน: 555 00.02",
			"हेल्पलाइन: 555 00.02",
			"고객센터: 555 00.02",
			"الخط الساخن: 555 00.02",
			"Layanan bantuan: 555 00.02" };

	public static final String supportTitle[] = {
			"Support",
			"Hỗ trợ",
			"Support",
			"ฝ่ายสนับสนุน",
			"सहायता",
			"고객 지원",
			"الدعم",
			"Dukungan" };

	public static final String supportWeb[] = {
			"Website: portal.example",
			"Website: portal.example",
			"Website: portal.example",
			"เว็บไซต์: portal.example",
			"वेबसाइट: portal.example",
			"웹사이트: portal.example",
			"الموقع: portal.example",
			"Situs web: portal.example" };

	public static final String takePictureText[] = {
			"Take a photo of whoever uses the phone",
			"Chụp ảnh người đang dùng máy",
			"Take a photo of whoever uses the phone",
			"ถ่ายภาพผู้ที่ใช้โทรศัพท์",
			"फ़ोन इस्तेमाल करने वाले की फ़ोटो लें",
			"휴대폰 사용자 사진 촬영",
			"التقاط صورة لمن يستخدم الهاتف",
			"Ambil foto orang yang memakai ponsel" };

	public static final String termsUrl[] = {
			"http://portal.example/terms.php?language=en",
			"http://portal.example/terms.php?language=vi",
			"http://portal.example/terms.php?language=en",
			"http://portal.example/terms.php?language=en",
			"http://portal.example/terms.php?language=en",
			"http://portal.example/terms.php?language=en",
			"http://portal.example/terms.php?language=en",
			"http://portal.example/terms.php?language=en" };

	public static final String thaiActivatedMessage[] = {
			"Your license has been renewed successfully. Thank you!",
			"Gia hạn bản quyền thành công. Cảm ơn bạn!",
			"Your license has been renewed successfully. Thank you!",
			"ต่ออายุไลเซนส์เรียบร้อยแล้ว ขอบคุณ!",
			"आपका लाइसेंस सफलतापूर्वक नवीनीकृत हो गया है। धन्यवाद!",
			"라이선스가 성공적으로 갱신되었습니다. 감사합니다!",
			"تم تجديد ترخيصك بنجاح. شكرًا لك!",
			"Lisensi Anda berhasil diperpanjang. Terima kasih!" };

	public static final String thaiRenewText[] = {
			"Your license needs to be renewed. Enter your renewal key to keep your phone fully protected.",
			"Bản quyền của bạn cần được gia hạn. Hãy nhập mã gia hạn để điện thoại tiếp tục được bảo vệ đầy đủ.",
			"Your license needs to be renewed. Enter your renewal key to keep your phone fully protected.",
			"ไลเซนส์ของคุณต้องต่ออายุ โปรดใส่รหัสต่ออายุเพื่อให้โทรศัพท์ได้รับการป้องกันอย่างเต็มที่ต่อไป",
			"आपके लाइसेंस का नवीनीकरण आवश्यक है। फ़ोन की पूरी सुरक्षा जारी रखने के लिए नवीनीकरण कुंजी दर्ज करें।",
			"라이선스를 갱신해야 합니다. 휴대폰을 계속 완벽하게 보호하려면 갱신 키를 입력하세요.",
			"يجب تجديد ترخيصك. أدخل مفتاح التجديد لتبقى حماية هاتفك كاملة.",
			"Lisensi Anda perlu diperpanjang. Masukkan kunci perpanjangan agar ponsel tetap terlindungi sepenuhnya." };

	public static final String thankYouMessages[] = {
			"Thank you! Your license has been activated and your phone is now fully protected.",
			"Cảm ơn bạn! Bản quyền đã được kích hoạt, điện thoại của bạn giờ đã được bảo vệ đầy đủ.",
			"Thank you! Your license has been activated and your phone is now fully protected.",
			"ขอบคุณ! เปิดใช้งานไลเซนส์แล้ว ตอนนี้โทรศัพท์ของคุณได้รับการป้องกันอย่างเต็มที่",
			"धन्यवाद! आपका लाइसेंस सक्रिय हो गया है और अब आपका फ़ोन पूरी तरह सुरक्षित है।",
			"감사합니다! 라이선스가 활성화되어 이제 휴대폰이 완벽하게 보호됩니다.",
			"شكرًا لك! تم تفعيل ترخيصك وأصبح هاتفك محميًا بالكامل الآن.",
			"Terima kasih! Lisensi Anda telah diaktifkan dan ponsel Anda kini terlindungi sepenuhnya." };

	public static final String thankYouMessages2[] = {
			"<b>Thank you!</b><br/>Your registration SMS has been sent. Your license will be activated as soon as the confirmation message arrives.",
			"<b>Cảm ơn bạn!</b><br/>Tin nhắn đăng ký đã được gửi. Bản quyền sẽ được kích hoạt ngay khi bạn nhận được tin nhắn xác nhận.",
			"<b>Thank you!</b><br/>Your registration SMS has been sent. Your license will be activated as soon as the confirmation message arrives.",
			"<b>ขอบคุณ!</b><br/>ส่ง SMS ลงทะเบียนแล้ว ไลเซนส์จะเปิดใช้งานทันทีที่ได้รับข้อความยืนยัน",
			"<b>धन्यवाद!</b><br/>आपका पंजीकरण SMS भेज दिया गया है। पुष्टि संदेश मिलते ही आपका लाइसेंस सक्रिय हो जाएगा।",
			"<b>감사합니다!</b><br/>등록 문자를 보냈습니다. 확인 메시지가 도착하면 바로 라이선스가 활성화됩니다.",
			"<b>شكرًا لك!</b><br/>تم إرسال رسالة التسجيل. سيتم تفعيل ترخيصك فور وصول رسالة التأكيد.",
			"<b>Terima kasih!</b><br/>SMS pendaftaran telah dikirim. Lisensi Anda akan aktif segera setelah pesan konfirmasi diterima." };

	public static final String thursday[] = {
			"Thursday",
			"Thứ Năm",
			"Thursday",
			"วันพฤหัสบดี",
			"गुरुवार",
			"목요일",
			"الخميس",
			"Kamis" };

	public static final String thursdayShort[] = {
			"Thu",
			"T5",
			"Thu",
			"พฤ.",
			"गुरु",
			"목",
			"خميس",
			"Kam" };

	public static final String timeLimitErrors[] = {
			"This rule cannot be turned on: it blocks until the next day, so its end time must be earlier than its start time.",
			"Không thể bật quy tắc này: quy tắc chặn sang ngày hôm sau nên giờ kết thúc phải sớm hơn giờ bắt đầu.",
			"This rule cannot be turned on: it blocks until the next day, so its end time must be earlier than its start time.",
			"ไม่สามารถเปิดกฎนี้ได้ เนื่องจากเป็นการบล็อกถึงวันถัดไป เวลาสิ้นสุดจึงต้องเร็วกว่าเวลาเริ่ม",
			"यह नियम चालू नहीं किया जा सकता: यह अगले दिन तक अवरुद्ध करता है, इसलिए इसका समाप्ति समय आरंभ समय से पहले होना चाहिए।",
			"이 규칙은 켤 수 없습니다. 다음 날까지 차단하는 규칙이므로 종료 시간이 시작 시간보다 빨라야 합니다.",
			"لا يمكن تشغيل هذه القاعدة: فهي تحظر حتى اليوم التالي، لذا يجب أن يكون وقت الانتهاء قبل وقت البدء.",
			"Aturan ini tidak dapat diaktifkan: aturan memblokir hingga hari berikutnya, jadi waktu berakhir harus lebih awal dari waktu mulai." };

	public static final String timeRangeExceededMessages[] = {
			"To block until the next day, the end time must be earlier than the start time.",
			"Để chặn sang ngày hôm sau, giờ kết thúc phải sớm hơn giờ bắt đầu.",
			"To block until the next day, the end time must be earlier than the start time.",
			"หากต้องการบล็อกถึงวันถัดไป เวลาสิ้นสุดต้องเร็วกว่าเวลาเริ่ม",
			"अगले दिन तक अवरुद्ध करने के लिए समाप्ति समय आरंभ समय से पहले होना चाहिए।",
			"다음 날까지 차단하려면 종료 시간이 시작 시간보다 빨라야 합니다.",
			"للحظر حتى اليوم التالي، يجب أن يكون وقت الانتهاء قبل وقت البدء.",
			"Untuk memblokir hingga hari berikutnya, waktu berakhir harus lebih awal dari waktu mulai." };

	public static final String toBlacklistSuffix[] = {
			"to the blacklist?",
			"vào danh sách đen?",
			"to the blacklist?",
			"ลงในบัญชีดำหรือไม่?",
			"को ब्लैकलिस्ट में?",
			"을(를) 차단 목록에 추가하시겠습니까?",
			"إلى القائمة السوداء؟",
			"ke daftar hitam?" };

	public static final String toContentListSuffix[] = {
			"to the blocked words list?",
			"vào danh sách từ khóa bị chặn?",
			"to the blocked words list?",
			"ลงในรายการคำที่บล็อกหรือไม่?",
			"को अवरुद्ध शब्दों की सूची में?",
			"을(를) 차단 단어 목록에 추가하시겠습니까?",
			"إلى قائمة الكلمات المحظورة؟",
			"ke daftar kata yang diblokir?" };

	public static final String totalFilesScannedLabels[] = {
			"Files scanned:",
			"Số tệp đã quét:",
			"Files scanned:",
			"ไฟล์ที่สแกน:",
			"स्कैन की गई फ़ाइलें:",
			"검사한 파일:",
			"الملفات التي تم فحصها:",
			"File dipindai:" };

	public static final String toWhitelistSuffix[] = {
			"to the whitelist?",
			"vào danh sách trắng?",
			"to the whitelist?",
			"ลงในบัญชีขาวหรือไม่?",
			"को व्हाइटलिस्ट में?",
			"을(를) 허용 목록에 추가하시겠습니까?",
			"إلى القائمة البيضاء؟",
			"ke daftar putih?" };

	public static final String trackCallNumberNote[] = {
			"These apps can see who you call and who calls you.",
			"Các ứng dụng này có thể biết bạn gọi cho ai và ai gọi cho bạn.",
			"These apps can see who you call and who calls you.",
			"แอปเหล่านี้สามารถรู้ได้ว่าคุณโทรหาใครและใครโทรหาคุณ",
			"ये ऐप देख सकते हैं कि आप किसे कॉल करते हैं और आपको कौन कॉल करता है।",
			"이 앱들은 내가 누구에게 전화하고 누가 나에게 전화하는지 알 수 있습니다.",
			"يمكن لهذه التطبيقات معرفة من تتصل به ومن يتصل بك.",
			"Aplikasi ini dapat melihat siapa yang Anda telepon dan siapa yang menelepon Anda." };

	public static final String trackCallNumberTitle[] = {
			"Apps that monitor calls",
			"Ứng dụng theo dõi cuộc gọi",
			"Apps that monitor calls",
			"แอปที่ติดตามการโทร",
			"कॉल पर नज़र रखने वाले ऐप",
			"통화를 감시하는 앱",
			"تطبيقات تراقب المكالمات",
			"Aplikasi yang memantau panggilan" };

	public static final String trackNumberNote[] = {
			"These apps can find out where you are.",
			"Các ứng dụng này có thể biết bạn đang ở đâu.",
			"These apps can find out where you are.",
			"แอปเหล่านี้สามารถรู้ได้ว่าคุณอยู่ที่ไหน",
			"ये ऐप जान सकते हैं कि आप कहाँ हैं।",
			"이 앱들은 내 현재 위치를 알 수 있습니다.",
			"يمكن لهذه التطبيقات معرفة مكانك.",
			"Aplikasi ini dapat mengetahui di mana Anda berada." };

	public static final String trackNumberTitle[] = {
			"Apps that track your location",
			"Ứng dụng theo dõi vị trí",
			"Apps that track your location",
			"แอปที่ติดตามตำแหน่งของคุณ",
			"आपका स्थान ट्रैक करने वाले ऐप",
			"위치를 추적하는 앱",
			"تطبيقات تتتبع موقعك",
			"Aplikasi yang melacak lokasi Anda" };

	public static final String trustedNumberPrompts2[] = {
			"Enter a trusted phone number",
			"Nhập số điện thoại tin cậy",
			"Enter a trusted phone number",
			"ใส่หมายเลขโทรศัพท์ที่เชื่อถือได้",
			"विश्वसनीय फ़ोन नंबर दर्ज करें",
			"신뢰할 수 있는 전화번호 입력",
			"أدخل رقم هاتف موثوقًا",
			"Masukkan nomor telepon tepercaya" };

	public static final String trustedPhoneChangedMessages[] = {
			"Trusted phone number updated.",
			"Đã cập nhật số điện thoại tin cậy.",
			"Trusted phone number updated.",
			"อัปเดตหมายเลขโทรศัพท์ที่เชื่อถือได้แล้ว",
			"विश्वसनीय फ़ोन नंबर अपडेट हो गया।",
			"신뢰할 수 있는 전화번호가 변경되었습니다.",
			"تم تحديث رقم الهاتف الموثوق.",
			"Nomor telepon tepercaya telah diperbarui." };

	public static final String trustedPhoneDialogHint[] = {
			"Enter the number of a relative or friend; it will be alerted if your phone is lost or its SIM card is changed.",
			"Hãy nhập số của người thân hoặc bạn bè; số này sẽ nhận cảnh báo khi điện thoại bị mất hoặc bị thay SIM.",
			"Enter the number of a relative or friend; it will be alerted if your phone is lost or its SIM card is changed.",
			"ใส่หมายเลขของญาติหรือเพื่อน หมายเลขนี้จะได้รับการแจ้งเตือนเมื่อโทรศัพท์สูญหายหรือมีการเปลี่ยนซิมการ์ด",
			"किसी रिश्तेदार या मित्र का नंबर दर्ज करें; फ़ोन खोने या SIM कार्ड बदलने पर उसे सूचना भेजी जाएगी।",
			"가족이나 친구의 번호를 입력하세요. 휴대폰을 분실하거나 SIM 카드가 바뀌면 이 번호로 알림이 전송됩니다.",
			"أدخل رقم أحد الأقارب أو الأصدقاء؛ سيتلقى تنبيهًا إذا فُقد هاتفك أو تم تغيير شريحة SIM.",
			"Masukkan nomor kerabat atau teman; nomor ini akan diberi tahu jika ponsel Anda hilang atau kartu SIM-nya diganti." };

	public static final String trustedPhoneDialogMessage[] = {
			"You have not set a trusted phone number yet.",
			"Bạn chưa đặt số điện thoại tin cậy.",
			"You have not set a trusted phone number yet.",
			"คุณยังไม่ได้ตั้งหมายเลขโทรศัพท์ที่เชื่อถือได้",
			"आपने अभी तक कोई विश्वसनीय फ़ोन नंबर सेट नहीं किया है।",
			"아직 신뢰할 수 있는 전화번호를 설정하지 않았습니다.",
			"لم تقم بتعيين رقم هاتف موثوق بعد.",
			"Anda belum mengatur nomor telepon tepercaya." };

	public static final String trustedPhoneDialogTitle[] = {
			"Add a trusted phone",
			"Thêm số điện thoại tin cậy",
			"Add a trusted phone",
			"เพิ่มโทรศัพท์ที่เชื่อถือได้",
			"विश्वसनीय फ़ोन जोड़ें",
			"신뢰할 수 있는 전화 추가",
			"إضافة هاتف موثوق",
			"Tambahkan ponsel tepercaya" };

	public static final String trustedPhoneLabel[] = {
			"Trusted phone:",
			"Số điện thoại tin cậy:",
			"Trusted phone:",
			"โทรศัพท์ที่เชื่อถือได้:",
			"विश्वसनीय फ़ोन:",
			"신뢰할 수 있는 전화:",
			"الهاتف الموثوق:",
			"Ponsel tepercaya:" };

	public static final String trustedPhoneLoginTitle[] = {
			"Sign in to your account to save the trusted phone number",
			"Hãy đăng nhập tài khoản để lưu số điện thoại tin cậy",
			"Sign in to your account to save the trusted phone number",
			"ลงชื่อเข้าใช้บัญชีเพื่อบันทึกหมายเลขโทรศัพท์ที่เชื่อถือได้",
			"विश्वसनीय फ़ोन नंबर सहेजने के लिए अपने खाते में साइन इन करें",
			"신뢰할 수 있는 전화번호를 저장하려면 계정에 로그인하세요",
			"سجّل الدخول إلى حسابك لحفظ رقم الهاتف الموثوق",
			"Masuk ke akun Anda untuk menyimpan nomor telepon tepercaya" };

	public static final String trustedPhoneNotes[] = {
			"A trusted phone is the number of a relative or friend. If your phone is lost or its SIM card is changed, an alert is sent to this number, and you can control your phone from it by SMS.",
			"Số điện thoại tin cậy là số của người thân hoặc bạn bè. Khi điện thoại bị mất hoặc bị thay SIM, số này sẽ nhận được cảnh báo và bạn có thể dùng nó để điều khiển điện thoại bằng tin nhắn.",
			"A trusted phone is the number of a relative or friend. If your phone is lost or its SIM card is changed, an alert is sent to this number, and you can control your phone from it by SMS.",
			"โทรศัพท์ที่เชื่อถือได้คือหมายเลขของญาติหรือเพื่อน หากโทรศัพท์ของคุณสูญหายหรือมีการเปลี่ยนซิมการ์ด ระบบจะส่งการแจ้งเตือนไปยังหมายเลขนี้ และคุณสามารถควบคุมโทรศัพท์ผ่าน SMS จากหมายเลขนี้ได้",
			"विश्वसनीय फ़ोन किसी रिश्तेदार या मित्र का नंबर होता है। आपका फ़ोन खोने या SIM कार्ड बदलने पर इस नंबर पर सूचना भेजी जाती है, और आप इस नंबर से SMS द्वारा अपने फ़ोन को नियंत्रित कर सकते हैं।",
			"신뢰할 수 있는 전화는 가족이나 친구의 번호입니다. 휴대폰을 분실하거나 SIM 카드가 바뀌면 이 번호로 알림이 전송되며, 이 번호에서 SMS로 휴대폰을 제어할 수 있습니다.",
			"الهاتف الموثوق هو رقم أحد الأقارب أو الأصدقاء. إذا فُقد هاتفك أو تم تغيير شريحة SIM، يُرسل تنبيه إلى هذا الرقم، ويمكنك التحكم في هاتفك منه عبر الرسائل النصية.",
			"Ponsel tepercaya adalah nomor kerabat atau teman. Jika ponsel Anda hilang atau kartu SIM-nya diganti, peringatan dikirim ke nomor ini, dan Anda dapat mengendalikan ponsel dari nomor tersebut melalui SMS." };

	public static final String trustedPhonePrompts[] = {
			"Trusted phone number (a relative or friend):",
			"Số điện thoại tin cậy (người thân hoặc bạn bè):",
			"Trusted phone number (a relative or friend):",
			"หมายเลขโทรศัพท์ที่เชื่อถือได้ (ญาติหรือเพื่อน):",
			"विश्वसनीय फ़ोन नंबर (रिश्तेदार या मित्र):",
			"신뢰할 수 있는 전화번호(가족 또는 친구):",
			"رقم الهاتف الموثوق (أحد الأقارب أو الأصدقاء):",
			"Nomor telepon tepercaya (kerabat atau teman):" };

	public static final String trustedPhoneText[] = {
			"Alert the trusted phone when the SIM card is changed",
			"Báo cho số tin cậy khi SIM bị thay",
			"Alert the trusted phone when the SIM card is changed",
			"แจ้งเตือนโทรศัพท์ที่เชื่อถือได้เมื่อมีการเปลี่ยนซิม",
			"SIM बदलने पर विश्वसनीय फ़ोन को सूचित करें",
			"SIM 변경 시 신뢰할 수 있는 전화로 알림",
			"تنبيه الهاتف الموثوق عند تغيير شريحة SIM",
			"Beri tahu ponsel tepercaya saat kartu SIM diganti" };

	public static final String trustedPhoneWarnings[] = {
			"The trusted phone number must be different from this phone's number. Please enter another number.",
			"Số điện thoại tin cậy phải khác số của máy này. Vui lòng nhập số khác.",
			"The trusted phone number must be different from this phone's number. Please enter another number.",
			"หมายเลขโทรศัพท์ที่เชื่อถือได้ต้องไม่ซ้ำกับหมายเลขของเครื่องนี้ โปรดใส่หมายเลขอื่น",
			"विश्वसनीय फ़ोन नंबर इस फ़ोन के नंबर से अलग होना चाहिए। कृपया कोई दूसरा नंबर दर्ज करें।",
			"신뢰할 수 있는 전화번호는 이 휴대폰의 번호와 달라야 합니다. 다른 번호를 입력하세요.",
			"يجب أن يختلف رقم الهاتف الموثوق عن رقم هذا الهاتف. يُرجى إدخال رقم آخر.",
			"Nomor telepon tepercaya harus berbeda dari nomor ponsel ini. Silakan masukkan nomor lain." };

	public static final String tryAgainLabels[] = {
			"Try again",
			"Thử lại",
			"Try again",
			"ลองอีกครั้ง",
			"फिर से प्रयास करें",
			"다시 시도",
			"حاول مرة أخرى",
			"Coba lagi" };

	public static final String tuesday[] = {
			"Tuesday",
			"Thứ Ba",
			"Tuesday",
			"วันอังคาร",
			"मंगलवार",
			"화요일",
			"الثلاثاء",
			"Selasa" };

	public static final String tuesdayShort[] = {
			"Tue",
			"T3",
			"Tue",
			"อ.",
			"मंगल",
			"화",
			"ثلاثاء",
			"Sel" };

	public static final String underfootText[] = {
			"© Mobile Security. All rights reserved.",
			"© Mobile Security. Bảo lưu mọi quyền.",
			"© Mobile Security. All rights reserved.",
			"© Mobile Security สงวนลิขสิทธิ์",
			"© Mobile Security. सर्वाधिकार सुरक्षित।",
			"© Mobile Security. 모든 권리 보유.",
			"© Mobile Security. جميع الحقوق محفوظة.",
			"© Mobile Security. Hak cipta dilindungi." };

	public static final String updateInfoText[] = {
			"Update information",
			"Cập nhật thông tin",
			"Update information",
			"อัปเดตข้อมูล",
			"जानकारी अपडेट करें",
			"정보 업데이트",
			"تحديث المعلومات",
			"Perbarui informasi" };

	public static final String updateMessagePrefix[] = {
			"A new version ",
			"Đã có phiên bản mới ",
			"A new version ",
			"มีเวอร์ชันใหม่ ",
			"नया संस्करण ",
			"새 버전 ",
			"يتوفر الإصدار الجديد ",
			"Versi baru " };

	public static final String updateMessageSuffix[] = {
			" is available. Do you want to update now?",
			". Bạn có muốn cập nhật ngay không?",
			" is available. Do you want to update now?",
			" แล้ว ต้องการอัปเดตตอนนี้หรือไม่?",
			" उपलब्ध है। क्या आप अभी अपडेट करना चाहते हैं?",
			"이(가) 출시되었습니다. 지금 업데이트하시겠습니까?",
			". هل تريد التحديث الآن؟",
			" telah tersedia. Apakah Anda ingin memperbarui sekarang?" };

	public static final String updateNowText[] = {
			"Update now",
			"Cập nhật ngay",
			"Update now",
			"อัปเดตทันที",
			"अभी अपडेट करें",
			"지금 업데이트",
			"التحديث الآن",
			"Perbarui sekarang" };

	public static final String updatePromptStrings[] = {
			". Do you want to download and install it now?",
			". Bạn có muốn tải về và cài đặt ngay không?",
			". Do you want to download and install it now?",
			" ต้องการดาวน์โหลดและติดตั้งตอนนี้หรือไม่?",
			"। क्या आप इसे अभी डाउनलोड और इंस्टॉल करना चाहते हैं?",
			". 지금 다운로드하여 설치하시겠습니까?",
			". هل تريد تنزيله وتثبيته الآن؟",
			". Apakah Anda ingin mengunduh dan memasangnya sekarang?" };

	public static final String updateSuccessStrings[] = {
			"Your information has been updated.",
			"Thông tin của bạn đã được cập nhật.",
			"Your information has been updated.",
			"อัปเดตข้อมูลของคุณเรียบร้อยแล้ว",
			"आपकी जानकारी अपडेट हो गई है।",
			"정보가 업데이트되었습니다.",
			"تم تحديث معلوماتك.",
			"Informasi Anda telah diperbarui." };

	public static final String updatingMessage[] = {
			"Updating your information, please wait...",
			"Đang cập nhật thông tin, vui lòng đợi...",
			"Updating your information, please wait...",
			"กำลังอัปเดตข้อมูล โปรดรอสักครู่...",
			"जानकारी अपडेट की जा रही है, कृपया प्रतीक्षा करें...",
			"정보를 업데이트하는 중입니다. 잠시 기다려 주세요...",
			"جارٍ تحديث معلوماتك، يُرجى الانتظار...",
			"Memperbarui informasi, harap tunggu..." };

	public static final String upgradeAntiSpamFeatureTexts[] = {
			"Upgrade spam blocking",
			"Nâng cấp tính năng chặn tin rác",
			"Upgrade spam blocking",
			"อัปเกรดฟีเจอร์บล็อกสแปม",
			"स्पैम अवरोधन सुविधा अपग्रेड करें",
			"스팸 차단 기능 업그레이드",
			"ترقية ميزة حظر الرسائل المزعجة",
			"Tingkatkan fitur blokir spam" };

	public static final String uploadingToServer[] = {
			"Uploading data to the server...",
			"Đang tải dữ liệu lên máy chủ...",
			"Uploading data to the server...",
			"กำลังอัปโหลดข้อมูลไปยังเซิร์ฟเวอร์...",
			"डेटा सर्वर पर अपलोड हो रहा है...",
			"서버에 데이터를 업로드하는 중...",
			"جارٍ رفع البيانات إلى الخادم...",
			"Mengunggah data ke server..." };

	public static final String verificationFailureMessages[] = {
			"Your phone number could not be verified. Please check that a SIM card is inserted and try again.",
			"Không thể xác thực số điện thoại của bạn. Vui lòng kiểm tra đã lắp SIM và thử lại.",
			"Your phone number could not be verified. Please check that a SIM card is inserted and try again.",
			"ไม่สามารถยืนยันหมายเลขโทรศัพท์ของคุณได้ โปรดตรวจสอบว่าใส่ซิมการ์ดแล้วลองอีกครั้ง",
			"आपका फ़ोन नंबर सत्यापित नहीं हो सका। कृपया जाँचें कि SIM कार्ड लगा है और फिर से प्रयास करें।",
			"전화번호를 인증할 수 없습니다. SIM 카드가 장착되어 있는지 확인한 후 다시 시도하세요.",
			"تعذّر التحقق من رقم هاتفك. يُرجى التأكد من إدخال شريحة SIM والمحاولة مرة أخرى.",
			"Nomor telepon Anda tidak dapat diverifikasi. Pastikan kartu SIM terpasang, lalu coba lagi." };

	public static final String verificationSuccessMessages[] = {
			"Your phone number has been verified successfully.",
			"Số điện thoại của bạn đã được xác thực thành công.",
			"Your phone number has been verified successfully.",
			"ยืนยันหมายเลขโทรศัพท์ของคุณเรียบร้อยแล้ว",
			"आपका फ़ोन नंबर सफलतापूर्वक सत्यापित हो गया है।",
			"전화번호가 성공적으로 인증되었습니다.",
			"تم التحقق من رقم هاتفك بنجاح.",
			"Nomor telepon Anda berhasil diverifikasi." };

	public static final String versionInfoLabel[] = {
			"Version:\nVirus signatures:\nLast updated:",
			"Phiên bản:\nSố mẫu virus:\nCập nhật lần cuối:",
			"Version:\nVirus signatures:\nLast updated:",
			"เวอร์ชัน:\nฐานข้อมูลไวรัส:\nอัปเดตล่าสุด:",
			"संस्करण:\nवायरस सिग्नेचर:\nअंतिम अपडेट:",
			"버전:\n바이러스 시그니처:\n마지막 업데이트:",
			"الإصدار:\nتواقيع الفيروسات:\nآخر تحديث:",
			"Versi:\nSignature virus:\nTerakhir diperbarui:" };

	public static final String viaEmailLabels[] = {
			"Via email",
			"Qua email",
			"Via email",
			"ทางอีเมล",
			"ईमेल द्वारा",
			"이메일로",
			"عبر البريد الإلكتروني",
			"Melalui email" };

	public static final String viaTrustedNumberLabels[] = {
			"Via SMS to trusted phone",
			"Qua tin nhắn tới số tin cậy",
			"Via SMS to trusted phone",
			"ทาง SMS ไปยังโทรศัพท์ที่เชื่อถือได้",
			"विश्वसनीय फ़ोन पर SMS द्वारा",
			"신뢰할 수 있는 전화로 SMS 전송",
			"عبر رسالة نصية إلى الهاتف الموثوق",
			"Melalui SMS ke ponsel tepercaya" };

	public static final String viewBlacklist[] = {
			"View blacklist",
			"Xem danh sách đen",
			"View blacklist",
			"ดูบัญชีดำ",
			"ब्लैकलिस्ट देखें",
			"차단 목록 보기",
			"عرض القائمة السوداء",
			"Lihat daftar hitam" };

	public static final String viewBlacklistText[] = {
			"View blacklist",
			"Xem danh sách đen",
			"View blacklist",
			"ดูบัญชีดำ",
			"ब्लैकलिस्ट देखें",
			"차단 목록 보기",
			"عرض القائمة السوداء",
			"Lihat daftar hitam" };

	public static final String viewBlockedWords[] = {
			"View blocked words",
			"Xem danh sách từ khóa",
			"View blocked words",
			"ดูคำที่บล็อก",
			"अवरुद्ध शब्द देखें",
			"차단 단어 보기",
			"عرض الكلمات المحظورة",
			"Lihat kata yang diblokir" };

	public static final String viewBlockLogText[] = {
			"View block history",
			"Xem nhật ký chặn",
			"View block history",
			"ดูประวัติการบล็อก",
			"अवरोधन इतिहास देखें",
			"차단 기록 보기",
			"عرض سجل الحظر",
			"Lihat riwayat blokir" };

	public static final String viewLocationLogText[] = {
			"View location history",
			"Xem lịch sử vị trí",
			"View location history",
			"ดูประวัติตำแหน่ง",
			"स्थान इतिहास देखें",
			"위치 기록 보기",
			"عرض سجل المواقع",
			"Lihat riwayat lokasi" };

	public static final String viewRuleListLabels[] = {
			"View rules",
			"Xem danh sách quy tắc",
			"View rules",
			"ดูกฎ",
			"नियम देखें",
			"규칙 보기",
			"عرض القواعد",
			"Lihat aturan" };

	public static final String viewTimeRulesText[] = {
			"View rules",
			"Xem danh sách quy tắc",
			"View rules",
			"ดูกฎ",
			"नियम देखें",
			"규칙 보기",
			"عرض القواعد",
			"Lihat aturan" };

	public static final String viewWhitelist[] = {
			"View whitelist",
			"Xem danh sách trắng",
			"View whitelist",
			"ดูบัญชีขาว",
			"व्हाइटलिस्ट देखें",
			"허용 목록 보기",
			"عرض القائمة البيضاء",
			"Lihat daftar putih" };

	public static final String viewWhitelistText[] = {
			"View whitelist",
			"Xem danh sách trắng",
			"View whitelist",
			"ดูบัญชีขาว",
			"व्हाइटलिस्ट देखें",
			"허용 목록 보기",
			"عرض القائمة البيضاء",
			"Lihat daftar putih" };

	public static final String viewWordListText[] = {
			"View blocked words",
			"Xem danh sách từ khóa",
			"View blocked words",
			"ดูคำที่บล็อก",
			"अवरुद्ध शब्द देखें",
			"차단 단어 보기",
			"عرض الكلمات المحظورة",
			"Lihat kata yang diblokir" };

	public static final String virusDetectedTexts[] = {
			"Threats were found on your phone. Tap to view and remove them.",
			"Phát hiện mối nguy hại trên điện thoại. Chạm để xem và gỡ bỏ.",
			"Threats were found on your phone. Tap to view and remove them.",
			"พบภัยคุกคามในโทรศัพท์ของคุณ แตะเพื่อดูและลบออก",
			"आपके फ़ोन पर ख़तरे मिले हैं। देखने और हटाने के लिए टैप करें।",
			"휴대폰에서 위협이 발견되었습니다. 눌러서 확인하고 제거하세요.",
			"تم العثور على تهديدات في هاتفك. انقر لعرضها وإزالتها.",
			"Ancaman ditemukan di ponsel Anda. Ketuk untuk melihat dan menghapusnya." };

	public static final String virusFoundText[] = {
			"Viruses found:",
			"Virus phát hiện được:",
			"Viruses found:",
			"ไวรัสที่พบ:",
			"मिले वायरस:",
			"발견된 바이러스:",
			"الفيروسات المكتشفة:",
			"Virus ditemukan:" };

	public static final String virusScanReportTitles[] = {
			"Virus scan history",
			"Nhật ký quét virus",
			"Virus scan history",
			"ประวัติการสแกนไวรัส",
			"वायरस स्कैन इतिहास",
			"바이러스 검사 기록",
			"سجل فحص الفيروسات",
			"Riwayat pindai virus" };

	public static final String warningPrefixes[] = {
			"Warning: ",
			"Cảnh báo: ",
			"Warning: ",
			"คำเตือน: ",
			"चेतावनी: ",
			"경고: ",
			"تحذير: ",
			"Peringatan: " };

	public static final String warningTitles[] = {
			"Security warning",
			"Cảnh báo bảo mật",
			"Security warning",
			"คำเตือนด้านความปลอดภัย",
			"सुरक्षा चेतावनी",
			"보안 경고",
			"تحذير أمني",
			"Peringatan keamanan" };

	public static final String weakPasswordMessages[] = {
			"This password is too easy to guess. Please choose a stronger password.",
			"Mật khẩu quá dễ đoán. Vui lòng chọn mật khẩu mạnh hơn.",
			"This password is too easy to guess. Please choose a stronger password.",
			"รหัสผ่านนี้เดาง่ายเกินไป โปรดเลือกรหัสผ่านที่ปลอดภัยกว่านี้",
			"इस पासवर्ड का अनुमान लगाना बहुत आसान है। कृपया अधिक मज़बूत पासवर्ड चुनें।",
			"비밀번호가 너무 쉽습니다. 더 안전한 비밀번호를 선택하세요.",
			"كلمة المرور هذه سهلة التخمين. يُرجى اختيار كلمة مرور أقوى.",
			"Kata sandi ini terlalu mudah ditebak. Silakan pilih kata sandi yang lebih kuat." };

	public static final String wednesday[] = {
			"Wednesday",
			"Thứ Tư",
			"Wednesday",
			"วันพุธ",
			"बुधवार",
			"수요일",
			"الأربعاء",
			"Rabu" };

	public static final String wednesdayShort[] = {
			"Wed",
			"T4",
			"Wed",
			"พ.",
			"बुध",
			"수",
			"أربعاء",
			"Rab" };

	public static final String weeklyScheduleText[] = {
			"Weekly",
			"Hàng tuần",
			"Weekly",
			"รายสัปดาห์",
			"साप्ताहिक",
			"매주",
			"أسبوعيًا",
			"Mingguan" };

	public static final String welcomeMessages[] = {
			"Welcome! The app protects your phone against viruses, spam messages and calls, and theft. By continuing, you accept the End User License Agreement below.",
			"Chào mừng bạn! Ứng dụng bảo vệ điện thoại của bạn khỏi virus, tin nhắn và cuộc gọi rác, cũng như trộm cắp. Khi tiếp tục, bạn đồng ý với Thỏa thuận cấp phép người dùng cuối bên dưới.",
			"Welcome! The app protects your phone against viruses, spam messages and calls, and theft. By continuing, you accept the End User License Agreement below.",
			"ยินดีต้อนรับ! แอปนี้ปกป้องโทรศัพท์ของคุณจากไวรัส ข้อความและสายสแปม รวมถึงการโจรกรรม เมื่อดำเนินการต่อ ถือว่าคุณยอมรับข้อตกลงสิทธิ์การใช้งานสำหรับผู้ใช้ด้านล่าง",
			"स्वागत है! यह ऐप आपके फ़ोन को वायरस, स्पैम संदेशों और कॉल, तथा चोरी से बचाता है। आगे बढ़कर आप नीचे दिए गए अंतिम उपयोगकर्ता लाइसेंस समझौते को स्वीकार करते हैं।",
			"환영합니다! 이 앱은 바이러스, 스팸 메시지와 전화, 도난으로부터 휴대폰을 보호합니다. 계속하면 아래의 최종 사용자 사용권 계약에 동의하는 것으로 간주됩니다.",
			"مرحبًا بك! يحمي هذا التطبيق هاتفك من الفيروسات والرسائل والمكالمات المزعجة والسرقة. بالمتابعة، فإنك توافق على اتفاقية ترخيص المستخدم النهائي أدناه.",
			"Selamat datang! Aplikasi ini melindungi ponsel Anda dari virus, pesan dan panggilan spam, serta pencurian. Dengan melanjutkan, Anda menyetujui Perjanjian Lisensi Pengguna Akhir di bawah ini." };

	public static final String whatsNewMessage[] = {
			"This version brings:\n- Faster and more accurate virus scanning\n- Spam blocking for chat apps\n- Improved anti-theft protection\n- Bug fixes and better stability",
			"Phiên bản này có:\n- Quét virus nhanh và chính xác hơn\n- Chặn tin nhắn rác trong ứng dụng chat\n- Cải thiện tính năng chống trộm\n- Sửa lỗi và hoạt động ổn định hơn",
			"This version brings:\n- Faster and more accurate virus scanning\n- Spam blocking for chat apps\n- Improved anti-theft protection\n- Bug fixes and better stability",
			"เวอร์ชันนี้มี:\n- สแกนไวรัสได้เร็วและแม่นยำยิ่งขึ้น\n- บล็อกสแปมในแอปแชท\n- ปรับปรุงการป้องกันการโจรกรรม\n- แก้ไขข้อบกพร่องและทำงานได้เสถียรขึ้น",
			"इस संस्करण में:\n- तेज़ और अधिक सटीक वायरस स्कैन\n- चैट ऐप्स में स्पैम अवरोधन\n- बेहतर चोरी-रोधी सुरक्षा\n- त्रुटि सुधार और बेहतर स्थिरता",
			"이번 버전의 새로운 기능:\n- 더 빠르고 정확한 바이러스 검사\n- 채팅 앱 스팸 차단\n- 도난 방지 기능 개선\n- 오류 수정 및 안정성 향상",
			"يتضمن هذا الإصدار:\n- فحص أسرع وأدق للفيروسات\n- حظر الرسائل المزعجة في تطبيقات الدردشة\n- تحسين الحماية من السرقة\n- إصلاح الأخطاء وتحسين الاستقرار",
			"Versi ini menghadirkan:\n- Pemindaian virus lebih cepat dan akurat\n- Blokir spam di aplikasi obrolan\n- Perlindungan antipencurian yang lebih baik\n- Perbaikan bug dan stabilitas lebih baik" };

	public static final String whatsNewTitle[] = {
			"What's new",
			"Có gì mới",
			"What's new",
			"มีอะไรใหม่",
			"नया क्या है",
			"새로운 기능",
			"ما الجديد",
			"Yang baru" };

	public static final String whiteListMessages[] = {
			"This number is in your whitelist. Remove it from the whitelist before adding it to the blacklist.",
			"Số này đang có trong danh sách trắng. Hãy xóa khỏi danh sách trắng trước khi thêm vào danh sách đen.",
			"This number is in your whitelist. Remove it from the whitelist before adding it to the blacklist.",
			"หมายเลขนี้อยู่ในบัญชีขาว โปรดลบออกจากบัญชีขาวก่อนเพิ่มลงในบัญชีดำ",
			"यह नंबर आपकी व्हाइटलिस्ट में है। इसे ब्लैकलिस्ट में जोड़ने से पहले व्हाइटलिस्ट से हटाएँ।",
			"이 번호는 허용 목록에 있습니다. 차단 목록에 추가하려면 먼저 허용 목록에서 삭제하세요.",
			"هذا الرقم موجود في القائمة البيضاء. احذفه منها قبل إضافته إلى القائمة السوداء.",
			"Nomor ini ada di daftar putih. Hapus dari daftar putih sebelum menambahkannya ke daftar hitam." };

	public static final String whitelistText[] = {
			"Whitelist",
			"Danh sách trắng",
			"Whitelist",
			"บัญชีขาว",
			"व्हाइटलिस्ट",
			"허용 목록",
			"القائمة البيضاء",
			"Daftar putih" };

	public static final String whitelistTitle[] = {
			"Add to whitelist",
			"Thêm vào danh sách trắng",
			"Add to whitelist",
			"เพิ่มในบัญชีขาว",
			"व्हाइटलिस्ट में जोड़ें",
			"허용 목록에 추가",
			"إضافة إلى القائمة البيضاء",
			"Tambah ke daftar putih" };

	public static final String wifiSettingsText[] = {
			"Wi-Fi settings",
			"Cài đặt Wi-Fi",
			"Wi-Fi settings",
			"ตั้งค่า Wi-Fi",
			"Wi-Fi सेटिंग",
			"Wi-Fi 설정",
			"إعدادات Wi-Fi",
			"Pengaturan Wi-Fi" };

	public static final String wipeText[] = {
			"Wipe data remotely",
			"Xóa dữ liệu từ xa",
			"Wipe data remotely",
			"ลบข้อมูลจากระยะไกล",
			"दूर से डेटा मिटाएँ",
			"원격 데이터 삭제",
			"مسح البيانات عن بُعد",
			"Hapus data dari jarak jauh" };

	public static final String wirelessPromptText[] = {
			"No Internet connection. Please turn on Wi-Fi or mobile data and try again.",
			"Không có kết nối Internet. Vui lòng bật Wi-Fi hoặc dữ liệu di động rồi thử lại.",
			"No Internet connection. Please turn on Wi-Fi or mobile data and try again.",
			"ไม่มีการเชื่อมต่ออินเทอร์เน็ต โปรดเปิด Wi-Fi หรือข้อมูลมือถือแล้วลองอีกครั้ง",
			"इंटरनेट कनेक्शन नहीं है। कृपया Wi-Fi या मोबाइल डेटा चालू करके फिर से प्रयास करें।",
			"인터넷에 연결되어 있지 않습니다. Wi-Fi 또는 모바일 데이터를 켠 후 다시 시도하세요.",
			"لا يوجد اتصال بالإنترنت. يُرجى تشغيل Wi-Fi أو بيانات الجوال ثم المحاولة مرة أخرى.",
			"Tidak ada koneksi Internet. Aktifkan Wi-Fi atau data seluler, lalu coba lagi." };

	public static final String wirelessSettingsText[] = {
			"Network settings",
			"Cài đặt mạng",
			"Network settings",
			"ตั้งค่าเครือข่าย",
			"नेटवर्क सेटिंग",
			"네트워크 설정",
			"إعدادات الشبكة",
			"Pengaturan jaringan" };

	public static final String wrongPasswordMessages[] = {
			"Wrong password. Please try again.",
			"Sai mật khẩu. Vui lòng thử lại.",
			"Wrong password. Please try again.",
			"รหัสผ่านไม่ถูกต้อง โปรดลองอีกครั้ง",
			"गलत पासवर्ड। कृपया फिर से प्रयास करें।",
			"비밀번호가 틀렸습니다. 다시 시도하세요.",
			"كلمة المرور غير صحيحة. يُرجى المحاولة مرة أخرى.",
			"Kata sandi salah. Silakan coba lagi." };

	public static final String wrongRegionMessage[] = {
			"This license key cannot be used in your region.",
			"Mã bản quyền này không dùng được tại khu vực của bạn.",
			"This license key cannot be used in your region.",
			"ไม่สามารถใช้คีย์ไลเซนส์นี้ในภูมิภาคของคุณได้",
			"यह लाइसेंस कुंजी आपके क्षेत्र में उपयोग नहीं की जा सकती।",
			"이 라이선스 키는 현재 지역에서 사용할 수 없습니다.",
			"لا يمكن استخدام مفتاح الترخيص هذا في منطقتك.",
			"Kunci lisensi ini tidak dapat digunakan di wilayah Anda." };

	public static final String wrongVersionMessage[] = {
			"This edition of the app does not match your account, so protection has been stopped. Please install the edition meant for your account or contact support.",
			"Phiên bản ứng dụng này không phù hợp với tài khoản của bạn nên chế độ bảo vệ đã bị dừng. Vui lòng cài đặt đúng phiên bản dành cho tài khoản của bạn hoặc liên hệ bộ phận hỗ trợ.",
			"This edition of the app does not match your account, so protection has been stopped. Please install the edition meant for your account or contact support.",
			"แอปรุ่นนี้ไม่ตรงกับบัญชีของคุณ การป้องกันจึงถูกหยุด โปรดติดตั้งรุ่นที่ตรงกับบัญชีของคุณหรือติดต่อฝ่ายสนับสนุน",
			"ऐप का यह संस्करण आपके खाते से मेल नहीं खाता, इसलिए सुरक्षा रोक दी गई है। कृपया अपने खाते के लिए सही संस्करण इंस्टॉल करें या सहायता से संपर्क करें।",
			"이 앱 버전은 계정과 맞지 않아 보호 기능이 중지되었습니다. 계정에 맞는 버전을 설치하거나 고객 지원에 문의하세요.",
			"هذا الإصدار من التطبيق لا يتوافق مع حسابك، لذا تم إيقاف الحماية. يُرجى تثبيت الإصدار المخصص لحسابك أو التواصل مع الدعم.",
			"Edisi aplikasi ini tidak sesuai dengan akun Anda, sehingga perlindungan dihentikan. Silakan pasang edisi yang sesuai untuk akun Anda atau hubungi dukungan." };

	public static final String yesLabels[] = {
			"Yes",
			"Có",
			"Yes",
			"ใช่",
			"हाँ",
			"예",
			"نعم",
			"Ya" };

	public static final String yesText[] = {
			"Yes",
			"Có",
			"Yes",
			"ใช่",
			"हाँ",
			"예",
			"نعم",
			"Ya" };
}
