// Stands in for the app's API server (net/APIService): companies, recruitment, resumes, feedback and report routes.
package lianba.server;

import java.util.ArrayList;
import java.util.Map;

import static lianba.server.Api.*;

final class Jobs {

    private Jobs() {
    }

    static void register(ApiServer s) {
        // ---- companies (no reviewer: certified at once) ----
        s.on("company/list", r -> without(mine(r.st.companies, "userId", r.u.userId), "userId"));
        s.on("company/add", r -> {
            r.st.companies.add(obj("id", r.st.nextId(), "userId", r.u.userId, "name", r.need("name"), "companyNo", r.need("companyNo"),
                    "licenseUrl", r.need("licenseUrl"), "status", 1, "reason", ""));
            return "";
        });
        s.on("company/edit", r -> {
            Map<String, Object> c = myCompany(r, r.need("id"));
            c.put("name", r.need("name"));
            c.put("companyNo", r.need("companyNo"));
            // an edit without a new photo sends no licenseUrl (QiyeRenzhenActivity.sumbit): the old one stays
            if (r.s("licenseUrl") != null) c.put("licenseUrl", r.s("licenseUrl"));
            c.put("status", 1);
            c.put("reason", "");
            return "";
        });

        // ---- recruitment ----
        s.on("recruit/position_list", r -> r.st.positions);
        s.on("recruit/publish", r -> {
            Map<String, Object> c = myCompany(r, r.need("companyId"));
            if (!Integer.valueOf(1).equals(c.get("status"))) throw fail("企业未认证");
            r.st.recruits.add(obj("id", r.st.nextId(), "userId", r.u.userId, "companyId", c.get("id"), "companyName", c.get("name"),
                    "recruitPositionId", r.i("recruitPositionId", 0), "recruitPositionName", position(r, r.i("recruitPositionId", 0)),
                    "minAge", r.s("minAge"), "maxAge", r.s("maxAge"), "sex", r.s("sex"), "education", r.s("education"),
                    "workProv", r.s("workProv"), "workCity", r.s("workCity"), "workDistrict", r.s("workDistrict") == null ? "" : r.s("workDistrict"),
                    "needCertificate", r.s("needCertificate"), "minWages", r.s("minWages"), "maxWages", r.s("maxWages"),
                    "publishName", r.u.nickname, "iconUrl", r.u.iconUrl, "createTime", Store.now()));
            return "";
        });
        s.on("recruit/list", r -> newestFirst(mine(r.st.recruits, "userId", r.u.userId)));
        s.on("job/recruit_search", r -> page(newestFirst(r.st.recruits), r));

        // ---- resumes: the request key "name" is read back as realName ----
        s.on("resume/my", r -> r.st.resumes.get(r.u.userId));
        s.on("resume/add", r -> {
            if (r.st.resumes.containsKey(r.u.userId)) throw fail("简历已存在");
            Map<String, Object> m = obj("id", r.st.nextId(), "userId", r.u.userId);
            fillResume(r, m);
            r.st.resumes.put(r.u.userId, m);
            return "";
        });
        s.on("resume/edit", r -> {
            Map<String, Object> m = r.st.resumes.get(r.u.userId);
            if (m == null || !m.get("id").equals(r.need("id"))) throw fail("简历不存在");
            fillResume(r, m);
            return "";
        });
        s.on("job/resume_search", r -> page(newestFirst(new ArrayList<>(r.st.resumes.values())), r));
        // no route applies for a job, so there are no records
        s.on("job/apply_job_records", r -> new ArrayList<>());

        // ---- feedback and reports ----
        s.on("user/adviseFeedback", r -> {
            r.st.feedback.add(obj("userId", r.u.userId, "content", r.need("content"), "imgList", r.list("imgList"), "type", r.i("type", 1),
                    "mobile", r.s("mobile"), "status", 0, "reply", "", "createTime", Store.now()));
            return "";
        });
        s.on("user/my_advise_list", r -> without(newestFirst(mine(r.st.feedback, "userId", r.u.userId)), "userId"));
        s.on("report/index", r -> {
            r.user("reportedUserId");
            r.st.reports.add(obj("userId", r.u.userId, "reportedUserId", r.need("reportedUserId"), "reason", r.need("reason"),
                    "contactPhone", r.s("contactPhone"), "createTime", Store.now()));
            return "";
        });
    }

    private static Map<String, Object> myCompany(Api.Req r, String id) {
        for (Map<String, Object> c : mine(r.st.companies, "userId", r.u.userId)) if (id.equals(c.get("id"))) return c;
        throw fail("企业不存在");
    }

    private static String position(Api.Req r, int id) {
        for (Map<String, Object> p : r.st.positions) if (Integer.valueOf(id).equals(p.get("id"))) return (String) p.get("title");
        throw fail("岗位不存在");
    }

    private static void fillResume(Api.Req r, Map<String, Object> m) {
        m.put("realName", r.need("name"));
        for (String k : new String[]{"brithday", "school", "education", "expectWorkProv", "expectWorkCity", "certificate",
                "gameId", "expectMinWages", "expectMaxWages", "specialField", "remark"}) {
            m.put(k, r.s(k) == null ? "" : r.s(k));
        }
        m.put("recruitPositionId", String.valueOf(r.i("recruitPositionId", 0)));
        m.put("recruitPositionTitle", position(r, r.i("recruitPositionId", 0)));
        m.put("sex", String.valueOf(r.u.sex));
        m.put("iconUrl", r.u.iconUrl);
    }
}
