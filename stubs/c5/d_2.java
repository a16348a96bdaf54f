/*
 * Stand-in for the AdMob SDK's ad request and its builder a_2, under the names the code calls.
 */
package c5;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    public final List<String> testDevices;

    /**
     * Only test device ids are kept, unlike the SDK request.
     */
    public d_2(a_2 builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }

    public static class a_2 {

        private final List<String> testDevices = new ArrayList<>();

        public a_2 addTestDevice(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }
    }
}
