/*
 * Computes three identity strings for the device and app, each lazily on first access and then
 * kept for the process lifetime.
 */
package app.media

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import java.util.UUID

object AppChannel {
    /** 本地唯一标识设备 */
    val deviceUuid: String by lazy {
        SPUtils.getInstance().run {
            // Reads the stored id from the default SPUtils preferences. If it is blank, a random
            // UUID is generated and saved, so the same value returns across launches while the
            // preferences last.
            var uuid: String = getString("KEY_DEVICE_UUID")
            if (StringUtils.isTrimEmpty(uuid)) {
                uuid = UUID.randomUUID().toString()
                put("KEY_DEVICE_UUID", uuid)
            }
            uuid
        }
    }
    /** 渠道名 */
    val channel: String by lazy {
        // Reads the "channelName" application meta-data value.
        MetaDataUtils.getMetaDataInApp("channelName")
    }
    /** ROM 与设备信息 */
    val romInfo by lazy {
        // Joins the ROM name, the ROM version, the device model and "android-" plus the SDK
        // version name, separated by "##".
        RomUtils.getRomInfo().run {
            "$name##$version##" +
                    "${DeviceUtils.getModel()}##" +
                    "android-${DeviceUtils.getSDKVersionName()}"
        }
    }
}
