package com.welsaza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, as the README gives it:
 * mvn -q test -Dtest=AppStart [-Dsteps="click bcontinue; type txtSponserCode 1234; answer OK; tab 2; back; wait 2000"]
 * It starts the manifest's launcher activity, lets the splash time pass, prints the screen, then
 * does each step (click ID, type ID TEXT, item ID POSITION, answer BUTTON-OR-ITEM, allow, camera, tab N,
 * back, wait MS) and prints the screen after it. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServers.webServices();
		StubServers.dropbox();
		Host host = new Host();
		host.launch();
		host.advance(3000);
		System.out.println(host.show());
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			String[] w = step.trim().split(" ", 3);
			if (w[0].isEmpty())
				continue;
			System.out.println(">> " + step.trim());
			switch (w[0]) {
			case "click":
				host.click(w[1]);
				break;
			case "type":
				host.type(w[1], w.length > 2 ? w[2] : "");
				break;
			case "item":
				host.item(w[1], Integer.parseInt(w[2]));
				break;
			case "answer":
				host.answer(step.trim().substring(7));
				break;
			case "allow":
				host.allow();
				break;
			case "camera":
				host.takePicture(InsuranceCardTest.picture(android.graphics.Color.GRAY));
				break;
			case "tab":
				((android.app.TabActivity) host.top().get()).getTabHost().setCurrentTab(Integer.parseInt(w[1]));
				host.settle();
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.advance(Long.parseLong(w[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			System.out.println(host.show());
		}
	}
}
