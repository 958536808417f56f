// Stand-in for Huawei's push kit entry class (HMS is not served here); EMMA only checks that the
// push kit is linked, by this class's name.
package com.huawei.hms.push;

public class HmsMessaging {
}
