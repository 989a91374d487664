package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the app's API server (test side): one page of a list. The app's list screens send
 * page (from 1), page_size and offset ("0" first, then the "offset" of the previous reply); an
 * offset above 0 wins over page. Returned from a handler it becomes
 * {"code":0,"message":"","data":[...],"total":<all>,"offset":"<start of the next page>"}.
 * Without any of the three parameters the whole list is one page.
 */
public final class Page<T> {
    /** page_size when a request sends page or offset but no page_size. */
    public static final int DEFAULT_PAGE_SIZE = 20;

    public final List<T> items;
    public final int total;
    /** Index of the first item after this page, sent back as "offset". */
    public final int nextOffset;

    private Page(List<T> items, int total, int nextOffset) {
        this.items = items;
        this.total = total;
        this.nextOffset = nextOffset;
    }

    /** The page of all that the request's page / page_size / offset parameters ask for. */
    public static <T> Page<T> of(List<T> all, Req req) {
        if (!req.has("page") && !req.has("page_size") && !req.has("offset")) {
            return new Page<>(new ArrayList<>(all), all.size(), all.size());
        }
        int pageSize = req.integer("page_size", DEFAULT_PAGE_SIZE);
        int page = req.integer("page", 1);
        long offset = 0;
        String rawOffset = req.str("offset");
        if (rawOffset != null && Store.longOrNull(rawOffset) != null) offset = Store.longOrNull(rawOffset);
        return of(all, page, pageSize, offset);
    }

    /** Items [start, start + pageSize) where start = offset if above 0, else (page - 1) * pageSize. */
    public static <T> Page<T> of(List<T> all, int page, int pageSize, long offset) {
        if (pageSize <= 0) throw ApiError.badRequest("page_size 必须大于 0");
        long start = offset > 0 ? offset : (long) (Math.max(page, 1) - 1) * pageSize;
        int from = (int) Math.min(start, all.size());
        int to = (int) Math.min((long) from + pageSize, all.size());
        return new Page<>(new ArrayList<>(all.subList(from, to)), all.size(), to);
    }

    /** The same page with each item turned into its reply form. */
    public <R> Page<R> map(Function<? super T, ? extends R> view) {
        List<R> out = new ArrayList<>();
        for (T item : items) out.add(view.apply(item));
        return new Page<>(out, total, nextOffset);
    }

    /** The envelope reply of this page. */
    public Reply reply() {
        return Reply.ok(items).put("total", total).put("offset", String.valueOf(nextOffset));
    }
}
