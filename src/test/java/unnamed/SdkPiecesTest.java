/*
 * Tests small standalone pieces: a builder that refuses to build until a required field is set, a
 * task continuation that logs a payload only when the task succeeded, a per-index equality check,
 * and a matcher whose toString is the name it was given.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    @Test
    public void componentBuilderRejectsMissingField() {
        ComponentFactory builder = new ComponentBuilder(null, null)
                .setContext(RuntimeEnvironment.getApplication()).setConfig(new ClientConfig());
        // Only the context and config are set, so build throws, and the message names the missing
        // field's type, String; setting the process name is then enough for build to succeed.
        IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
        assertTrue(e.getMessage().contains("String"));
        assertNotNull(builder.setProcessName("main").build());
    }

    @Test
    public void prefUpdateLogsPayloadWithItsCodeOnlyOnSuccess() {
        EventLogger logger = new EventLogger();
        TaskResult task = new TaskResult();
        task.result = logger;
        // The supplier gives a two-byte payload to log with code 7. While task.successful is
        // false, then returns FALSE and logs nothing.
        PrefUpdateTask update = new PrefUpdateTask(() -> new LogPayload(new byte[] {1, 2}), 7);
        assertEquals(Boolean.FALSE, update.then(task));
        assertTrue(logger.sent.isEmpty());
        task.successful = true;
        assertEquals(Boolean.TRUE, update.then(task));
        assertEquals(1, logger.sent.size());
        assertEquals(7, logger.sent.get(0).code);
        assertArrayEquals(new byte[] {1, 2}, logger.sent.get(0).payload);
    }

    @Test
    public void indexedPairComparesKeyAndValueAtIndex() {
        // At each index the selection array's element and the config at that index are compared.
        // Index 0 has k and the shared config on both sides. Index 1 differs by x against y. Index
        // 2 differs by a different config object. A null other is never equal.
        RendererConfig shared = new RendererConfig();
        IndexedPair pair = new IndexedPair(null, new SelectionArray("k", "x", null), null,
                new RendererConfig[] {shared, shared, shared});
        IndexedPair other = new IndexedPair(null, new SelectionArray("k", "y", null), null,
                new RendererConfig[] {shared, shared, new RendererConfig()});
        assertTrue(pair.isEqualAt(other, 0));
        assertFalse(pair.isEqualAt(other, 1));
        assertFalse(pair.isEqualAt(other, 2));
        assertFalse(pair.isEqualAt(null, 0));
    }

    @Test
    public void charMatcherIsDescribedByItsName() {
        assertEquals("CharMatcher.is('x')", new AbstractCharMatcher("CharMatcher.is('x')") {}.toString());
    }
}
