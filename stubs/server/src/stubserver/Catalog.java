// Stand-in for the app's backend, not the real one: the read-only catalogue (grades, categories,
// teachers, courses and lessons, banners, coupon templates, version...) loaded from catalog.json,
// and the JSON shapes the app's beans read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final long DAY = 24L * 60 * 60 * 1000;

    final JsonObject root;
    /** Local midnight of the day the catalogue was loaded; the data file gives dates as day offsets from it. */
    final long today;
    final Map<Long, JsonObject> teachers = new LinkedHashMap<>();
    final Map<Long, JsonObject> courses = new LinkedHashMap<>();

    /** Reads the data file; "${server}" in it becomes this server's address, so its images and files are served here. */
    static Catalog load(String path, String serverUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Catalog(JsonParser.parseString(text.replace("${server}", serverUrl)).getAsJsonObject());
    }

    private Catalog(JsonObject root) {
        this.root = root;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today = c.getTimeInMillis();
        for (JsonElement t : root.getAsJsonArray("teachers")) teachers.put(num(t, "id"), t.getAsJsonObject());
        for (JsonElement s : root.getAsJsonArray("courses")) courses.put(num(s, "skuId"), s.getAsJsonObject());
    }

    JsonArray array(String key) {
        return root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
    }

    String text(String key) {
        return root.get(key).getAsString();
    }

    long day(JsonObject o, String key) {
        return today + num(o, key) * DAY;
    }

    // ---- meta ----

    JsonObject meta() {
        return obj("levelInfo", root.get("levelInfo"), "grade", root.get("grades"),
            "catalogCourses", root.get("catalogCourses"), "catalogTeachers", root.get("catalogTeachers"));
    }

    boolean isGrade(long grade) {
        for (JsonElement g : array("grades")) if (num(g, "grade") == grade) return true;
        return false;
    }

    // ---- teachers ----

    List<JsonObject> teachers(long grade, long category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : teachers.values()) {
            if (has(t, "grades", grade) && (category == 0 || has(t, "categories", category))) out.add(teacherJson(t));
        }
        return out;
    }

    JsonObject teacherJson(JsonObject t) {
        JsonObject o = copyWithout(t, "grades", "categories");
        o.addProperty("grade", first(t, "grades"));
        o.addProperty("category", subject(t));
        return o;
    }

    // ---- courses (skus) and their lessons ----

    boolean isMemberSku(JsonObject sku) {
        long type = num(sku, "type");
        return type == 3 || type == 4;
    }

    /**
     * A course as CourseBean reads it, or as SyncCourseBean (grade and category as lists) when sync is set.
     * attendees adds the seats this server has sold to the catalogue's count.
     */
    JsonObject courseJson(JsonObject sku, long sold, boolean sync) {
        JsonArray teachersInfo = new JsonArray();
        for (JsonElement id : sku.getAsJsonArray("teachers")) {
            JsonObject t = teachers.get(id.getAsLong());
            if (t != null) teachersInfo.add(teacherJson(t));
        }
        JsonObject o = obj("courseId", sku.get("courseId"), "skuId", sku.get("skuId"), "title", sku.get("title"),
            "beginDate", day(sku, "beginDay"), "endDate", day(sku, "endDay"), "type", sku.get("type"),
            "tags", sku.get("tags"), "teachersInfo", teachersInfo, "priceInfo", sku.get("priceInfo"),
            "attendees", num(sku, "attendees") + sold, "hasMaterials", sku.get("hasMaterials"),
            "maxAttendees", sku.get("maxAttendees"), "sessions", sku.getAsJsonArray("lessons").size(),
            "expiredTs", day(sku, "expireDay"), "status", sku.get("status"), "promotionCode", sku.get("promotionCode"),
            "isMySubCourse", 0);
        if (sync) {
            o.add("grade", sku.get("grades"));
            o.add("category", sku.get("categories"));
        } else {
            o.addProperty("grade", first(sku, "grades"));
            o.addProperty("category", subject(sku));
        }
        return o;
    }

    long price(JsonObject sku) {
        return num(sku.get("priceInfo"), "price");
    }

    long original(JsonObject sku) {
        return num(sku.get("priceInfo"), "original");
    }

    JsonObject lesson(JsonObject sku, long lessonId) {
        for (JsonElement l : sku.getAsJsonArray("lessons")) if (num(l, "lessonId") == lessonId) return l.getAsJsonObject();
        return null;
    }

    long lessonStart(JsonObject lesson) {
        String[] hm = lesson.get("start").getAsString().split(":");
        return day(lesson, "day") + (Long.parseLong(hm[0]) * 60 + Long.parseLong(hm[1])) * 60_000L;
    }

    long lessonEnd(JsonObject lesson) {
        return lessonStart(lesson) + num(lesson, "minutes") * 60_000L;
    }

    /**
     * A lesson as SectionBean reads it. Status: 1 scheduled (live while it runs), 3 over with a replay, 2 over without one.
     */
    JsonObject sectionJson(JsonObject sku, JsonObject lesson, long now) {
        long end = lessonEnd(lesson);
        int status = now <= end ? 1 : lesson.has("record") && lesson.get("record").getAsBoolean() ? 3 : 2;
        return obj("skuId", sku.get("skuId"), "title", lesson.get("title"), "type", 1, "start", lessonStart(lesson),
            "end", end, "lessonId", lesson.get("lessonId"), "status", status, "name", sku.get("title"));
    }

    // ---- small JSON helpers, shared with State and StubServer ----

    static long num(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static boolean has(JsonObject o, String arrayKey, long value) {
        if (!o.has(arrayKey)) return false;
        for (JsonElement e : o.getAsJsonArray(arrayKey)) if (e.getAsLong() == value) return true;
        return false;
    }

    static long first(JsonObject o, String arrayKey) {
        JsonArray a = o.getAsJsonArray(arrayKey);
        return a == null || a.size() == 0 ? 0 : a.get(0).getAsLong();
    }

    /** The subject among an item's categories: the first that is not the "精选" selection (1) or the sync courses (1888). */
    static long subject(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("categories")) if (e.getAsLong() != 1 && e.getAsLong() != 1888) return e.getAsLong();
        return first(o, "categories");
    }

    static JsonObject copyWithout(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    /** A JSON object from alternating keys and values (String, Number, Boolean, JsonElement, List or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object e : (Iterable<?>) v) a.add(json(e));
            return a;
        }
        throw new IllegalArgumentException("no JSON for " + v.getClass());
    }
}
