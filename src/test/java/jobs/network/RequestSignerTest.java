package jobs.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.codec.runtime.TextCipher;
import app.feature.core.session.AdSession;
import app.feature.remote.RequestSigner;
import kotlin.Pair;
import okio.ByteString;

/** Request signing: parameters sorted by key, empty ones left out, the md5 signature appended, all Base64Url-encoded. */
public class RequestSignerTest {

    @Test
    public void signedStringSkipsEmptyValuesAndCarriesTheSignature() {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("b", "2"));
        params.add(new Pair<>("c", ""));
        params.add(new Pair<>("a", "1"));
        String encoded = RequestSigner.INSTANCE.signBase64(params);

        String sep = TextCipher.decode(new byte[0], 223);
        String joined = "a=1" + sep + "b=2";
        String md5 = ByteString.encodeUtf8(joined + TextCipher.decode(new byte[0], 97)
                + AdSession.INSTANCE.getDeviceInfo().getSessionId()).md5().hex();
        String expected = joined + sep + TextCipher.decode(new byte[0], 68) + "=" + md5;
        assertEquals(expected, ByteString.decodeBase64(encoded).utf8());
    }
}
