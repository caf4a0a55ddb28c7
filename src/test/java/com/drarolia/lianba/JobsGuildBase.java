package com.drarolia.lianba;

import com.drarolia.lianba.bean.LoginBean;
import com.google.gson.JsonObject;

/** Setup shared by the recruitment and guild job tests. */
public abstract class JobsGuildBase extends AppTest {

    /** A certified user, logged in to the app. */
    protected static LoginBean user(String nickname) throws Exception {
        LoginBean u = signIn(nickname);
        certify(u);
        return u;
    }

    /** Passes the real-name check through the server's own route. */
    protected static void certify(LoginBean u) throws Exception {
        ok(call("user/myIdCardValid", map("name", "张" + u.getUserId(), "idCard", "33010619900101" + u.getUserId().substring(1),
                "idCardUrlP", "p.jpg", "idCardUrlX", "x.jpg", "sex", 0), u.getToken()));
    }

    /** Adds a (at once certified) company and returns its id. */
    protected static String company(LoginBean u, String name) throws Exception {
        ok(call("company/add", map("name", name, "companyNo", "91330100MA" + u.getUserId(), "licenseUrl", "l.jpg"), u.getToken()));
        JsonObject env = call("company/list", map(), u.getToken());
        return env.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }
}
