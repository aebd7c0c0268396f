package bms.antitheft.securitycamera;

/**
 * The camera service under its other name: it takes the anti-theft photo as CameraNoUiService
 * does (one picture, kept in PhotoStorage and sent by PhotoUploadTask, which stops both).
 */
public class CameraUiService extends CameraNoUiService {
}
