package app.router.service;

import com.didi.drouter.annotation.Service;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.binding.contract.Identifiable;

@Service(function = { Identifiable.class })
public final class RouterServiceImpl implements Identifiable {

    static {
        StringDecryptKt.decryptString(new byte[]{},0xc9);
    }

    @Override
    public Object getId() {
        return StringDecryptKt.decryptString(new byte[]{},0x4f);
    }

    @Override
    public String getTitle() {
        return (StringDecoder.decode(new byte[]{},0x9c));
    }

    public static final class EmptyMarker {

    }
}
