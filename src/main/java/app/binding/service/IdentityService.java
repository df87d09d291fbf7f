package app.binding.service;

import com.didi.drouter.annotation.Service;
import com.strings.codec.StringDecoder;

import app.binding.contract.Identifiable;

@Service(
    function = Identifiable.class
)
public final class IdentityService implements Identifiable {
   static {
      // The decoded value is discarded; the call only runs when the class loads.
      StringDecoder.decryptString(new byte[]{}, 242);
   }

   @Override
   public Object getId() {
      return StringDecoder.decryptString(new byte[]{}, 74);
   }

   @Override
   public String getTitle() {
      return StringDecoder.decryptString(new byte[]{}, 144);
   }

   public static final class Placeholder {
   }
}
