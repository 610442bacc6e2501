/*
 * Maps channel key strings to RegisterUrlVo pairs, each holding an id string and a short code. The
 * table is built lazily on the first call to getRegisterUrls, and every later call returns that
 * same map.
 */
package com.elnora.ydh.hybrid.bridge;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import java.util.HashMap;

public class ChannelRegisterUrls {

  /**
   * Stays null until getRegisterUrls first runs. It is package-private, so other code in this
   * package can also read or replace it directly.
   */
  static HashMap<String, RegisterUrlVo> registerUrls = null;

  /**
   * 不同渠道对应不同的注册邀请地址
   * @return 渠道与注册信息的映射
   */
  public static HashMap<String, RegisterUrlVo> getRegisterUrls() {
    // The table is filled only while the field is still null. Later calls skip every put and
    // return the existing instance, including any entries a caller has since added or removed.
    if (registerUrls == null) {
      // Eighteen distinct keys are put below, so a freshly built table holds eighteen entries,
      // each key mapping to exactly one RegisterUrlVo.
      registerUrls = new HashMap<String, RegisterUrlVo>();
      //不同渠道
      //360
      registerUrls.put("UMENG_360_CHANNEL", new RegisterUrlVo("601100100010100001", "360sc"));
      //安智
      registerUrls.put("UMENG_ANZHI_CHANNEL", new RegisterUrlVo("602100100010100001", "anzhisc"));
      //淘宝
      registerUrls.put("UMENG_APPTAOBAO_CHANNEL", new RegisterUrlVo("605100100010100001", "TAOBAOsc"));
      //小米
      registerUrls.put("UMENG_APPXIAOMI_CHANNEL", new RegisterUrlVo("606100100010100001", "xiaomisc"));
      //百度
      registerUrls.put("UMENG_ASBAIDU_CHANNEL", new RegisterUrlVo("607100100010100001", "baidusc"));
      //品牌
      registerUrls.put("UMENG_BRAND_CHANNEL", new RegisterUrlVo("608100100010100001", " "));
      //开发
      registerUrls.put("UMENG_DEVELOPMENT_CHANNEL", new RegisterUrlVo("609100100010100001", "DEVELOPMENT"));
      //订货123
      registerUrls.put("UMENG_DINGHUO123_CHANNEL", new RegisterUrlVo("610100100010100001", "dinghuo123"));
      //华为
      registerUrls.put("UMENG_HUAWEI_CHANNEL", new RegisterUrlVo("612100100010100001", "huaweisc"));
      //魅族
      registerUrls.put("UMENG_MEIZU_CHANNEL", new RegisterUrlVo("613100100010100001", "meizusc"));
      //应用宝
      registerUrls.put("UMENG_MYAPP_CHANNEL", new RegisterUrlVo("614100100010100001", "myappsc"));
      //测试
      registerUrls.put("UMENG_TEST_CHANNEL", new RegisterUrlVo("615100100010100001", "test"));
      //模拟
      registerUrls.put("UMENG_SIMULATION_CHANNEL", new RegisterUrlVo("617100100010100001", "moni"));
      //商米
      registerUrls.put("UMENG_SUNMI_CHANNEL", new RegisterUrlVo("618100100010100001", "shangmisc"));
      //OPPO
      registerUrls.put("UMENG_OPPO_CHANNEL", new RegisterUrlVo("619100100010100001", "OPPOsc"));
      //vivo
      registerUrls.put("UMENG_VIVO_CHANNEL", new RegisterUrlVo("620100100010100001", "VIVOsc"));
      //联想
      registerUrls.put("UMENG_LENOVO_CHANNEL", new RegisterUrlVo("621100100010100001", "lianxiangsc"));

      //应用宝广告
      registerUrls.put("UMENG_MYAPP_AD_CHANNEL", new RegisterUrlVo("614100100010100002", "myapp_ad"));
    }
    // Returns the live map, not a copy. Calling get with a key not listed above returns null, so
    // callers must handle an unknown channel.
    return registerUrls;
  }
}
