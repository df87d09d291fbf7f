package jobs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.remote.config4.ConfigBundle;
import app.remote.config4.RuleEngine;
import app.server.local.LocalAppServer;
import app.settings.model.tree.ConfigTree;
import com.text.codec.StringDecoder;

/** The remote rule engine: events run a scope's rule groups; a passed group reaches its stage and is reported to the server. */
@RunWith(RobolectricTestRunner.class)
public class RuleEngineTest {
    private final LocalAppServer server = new LocalAppServer();
    private final List<String> stages = new ArrayList<>();
    private RuleEngine engine;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication();
        server.start();
        server.json("/", "{\"" + StringDecoder.decode(new byte[0], 161) + "\":200}");
        engine = new RuleEngine();
        RuleEngine.registerInstance("scope", engine);
        RuleEngine.getInstance("scope").addEventListener((scope, stage) -> stages.add(scope + ":" + stage));
        engine.initSession("s1");
    }

    @After
    public void tearDown() {
        engine.stopTimer();
        RuleEngine.INSTANCES.clear();
        server.stop();
    }

    /** A group of one usage-time rule (type 1, total time >= threshold, no daily limit: status 4) that all must match. */
    private ConfigTree group(int threshold) {
        ConfigTree tree = new ConfigTree("stage2", 1, 100, "p");
        ConfigTree.ConfigNode rule = new ConfigTree.ConfigNode("r1", "usage", 1,
                StringDecryptKt.decryptString(new byte[0], 249), 4);
        rule.setThreshold(threshold);
        rule.setTrigger(1);
        tree.getChildren().add(rule.require(true));
        ConfigBundle bundle = ConfigBundle.obtain("scope");
        bundle.items.clear();
        bundle.items.add(tree);
        bundle.loaded = true;
        return tree;
    }

    @Test
    public void matchedGroupReachesItsStageAndIsReported() throws Exception {
        ConfigTree tree = group(0);
        engine.handleEvent("scope", "open_page", new HashMap<>());
        assertEquals(List.of("scope:stage2"), stages);
        assertTrue(tree.getChildren().get(0).getNamedChildren().isEmpty()); // match records cleared after the stage
        for (int i = 0; i < 50 && server.hits().isEmpty(); i++) Thread.sleep(100);
        assertEquals(1, server.hits().size());
    }

    @Test
    public void unmetRuleOrUnloadedScopeReachesNothing() {
        group(1_000_000);
        engine.handleEvent("scope", "open_page", new HashMap<>());
        ConfigBundle.obtain("scope").loaded = false;
        group(0);
        ConfigBundle.obtain("scope").loaded = false;
        engine.handleEvent("scope", "open_page", new HashMap<>());
        engine.handleEvent("other", "open_page", new HashMap<>());
        assertTrue(stages.isEmpty());
    }

    @Test
    public void reportAnsweredWithoutOkIsTriedThreeTimes() throws Exception {
        server.file("/", new byte[]{1});
        group(0);
        engine.handleEvent("scope", "open_page", new HashMap<>());
        for (int i = 0; i < 50 && server.hits().size() < 3; i++) Thread.sleep(100);
        Thread.sleep(300);
        assertEquals(3, server.hits().size());
    }
}
