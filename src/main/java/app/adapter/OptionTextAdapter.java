package app.adapter;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Items are plain strings, each bound to tvOption with no other field.
 */
public class OptionTextAdapter extends a_2<String, b> {
    public OptionTextAdapter() {
        super(ResourceIds.item_type_34);
    }

    @Override
    public void a(b helper, String item) {
        helper.a(new int[]{ViewIds.rootView});
        helper.a(ViewIds.tvOption, item);
    }
}
