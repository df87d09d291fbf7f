package app.api.callback;

import app.api.model.ItemInfo;
import app.api.model.ProfileInfo;

public interface ApiHandler {

  void handle(ItemInfo item, ProfileInfo profile);
}
