/*
 * Tests the restaurant's review list, loaded from the backend after signing in to shop 101. The
 * first test reads the top three rows for name, content, rating, the anonymous name and the
 * deleted-review text. The second adds twenty older copies of the first review to the backend
 * state under its lock, scrolls to the end and waits for a further load. Rows are read by child
 * index or layout position only after waitFor has seen them.
 */
package com.zendero.shop.ui.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;

import backend.BackendState;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_ManageEvaluationTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheReviewsNewestFirstWithAnonymousAndDeletedRules() {
		backend.signInRestaurant("13800000001", "101");
		ACT_ManageEvaluation screen = Robolectric.buildActivity(ACT_ManageEvaluation.class).setup().get();
		RecyclerView rows = screen.findViewById(R.id.evaluation_list_view);
		// getChildCount counts laid-out rows, so three must be on screen before rows are read by
		// child index.
		BackendRule.waitFor(() -> rows.getChildCount() >= 3);

		assertEquals("高远", text(rows.getChildAt(0), R.id.evaluation_user_name));
		assertEquals("菜品新鲜，服务周到。", text(rows.getChildAt(0), R.id.evaluation_content_text));
		assertEquals(5f, ((RatingBar) rows.getChildAt(0).findViewById(R.id.evaluation_star_rate)).getRating(), 0f);
		assertEquals(screen.getString(R.string.anonymous_name), text(rows.getChildAt(1), R.id.evaluation_user_name));
		assertEquals(screen.getString(R.string.evaluation_delete_remark) + "含有违规内容，已删除", text(rows.getChildAt(2), R.id.evaluation_content_text));
	}

	@Test
	public void theSecondPageLoadsOnScrolling() {
		backend.signInRestaurant("13800000001", "101");
		BackendState state = backend.state();
		synchronized (state) {
			for (int i = 1; i <= 20; i++) {
				// Each copy is cloned so it is a separate object, with ids "491" to "4920" and
				// contents "旧评价1" to "旧评价20".
				JSONObject e = state.evaluations.getJSONObject(0).clone();
				e.put("id", "49" + i);
				e.put("content", "旧评价" + i);
				// create_time is 10 + i days before now: i = 1 is 11 days old and i = 20 is 31
				// days old, the oldest review.
				e.put("create_time", System.currentTimeMillis() - (10 + i) * 86400000L);
				state.evaluations.add(e);
			}
		}
		ACT_ManageEvaluation screen = Robolectric.buildActivity(ACT_ManageEvaluation.class).setup().get();
		RecyclerView rows = screen.findViewById(R.id.evaluation_list_view);
		// The first wait needs more than twenty items, and the later wait needs more than
		// twenty-three, which comes only after a further load.
		BackendRule.waitFor(() -> rows.getAdapter().getItemCount() > 20);
		rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
		BackendRule.waitFor(() -> {
			// Each poll advances the main looper by 100 ms, so the smooth scroll runs and the
			// list's scrolling can trigger the next page.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return rows.getAdapter().getItemCount() > 23;
		});
		rows.scrollToPosition(rows.getAdapter().getItemCount() - 2);
		shadowOf(Looper.getMainLooper()).idle();
		// The item at count minus 2 must be the oldest added review, 旧评价20, which is placed after
		// the newer ones.
		View last = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 2);
		assertEquals("旧评价20", text(last, R.id.evaluation_content_text));
	}
}
