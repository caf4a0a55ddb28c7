/*
 * Holds compile-time constants: a phone number, the API base address, two site addresses, links to
 * agreement pages and a long string value.
 */
package com.drarolia.lianba.net;

public class UrlManage {
    public static final String phoneNum="13800000000";
    /**
     * Ends with a slash, so endpoint paths can be appended to it directly.
     */
    public static final String url="http://app.esports.example/api/";
    public static final String qiye="http://guild.esports.example";
    public static final String saishi="http://match.esports.example";
    // 用户协议url
    public static final String userContract = "https://img.esports.example/systemfile/userContract.html";
    // 隐私政策url
    public static final String privacy = "https://img.esports.example/systemfile/privacy.html";
    // 实名信息使用说明
    public static final String gamePlayer = "https://img.esports.example/systemfile/gamePlayer.html";
    public static final String secretInfo = "JpU7OZQWH3RvnH+YWN0Fy3NHpuZyMvZmDRNL9N08t1YtvgIIGrR1VQu0xuLw+nhLquRo8U8afVG7F96rf+twwv74kBL/SFEMWkGGW9QrKCdrQFNVAcqBYIf9xy/nT40o6rYg500Qleid/YRcA59I/JQZZ5L5N3Vywi4kov+nWOr0NfrMEApSGFME0srrwsOaZBwcZ+s8EgzymjiZ8U/iaLDWnQwbx/COCDr02btzw9IlSBr10rfchvS0/ib21tAn/iVm00pcdSDoGuepWRAHbLr43MQon0XvNQH99gZJsi5Ni8LfN6gLKE==";
}
