package blastfurnace.tasks;

import java.util.Objects;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

public class ClickWidgetTask extends FurnaceTask {


    private final WidgetInfo widgetInfo;

    public ClickWidgetTask(String name, final WidgetInfo widgetInfo) {
        super(name);
        this.widgetInfo = widgetInfo;
    }

    @Override
    public boolean execute(BlastFurnaceController context) {
        Widget widget = Widgets.get(widgetInfo);
        if (Objects.isNull(widget)) {
            return false;
        }
        widget.interact(0);
        return true;
    }

    public WidgetInfo getWidgetInfo() {
        return this.widgetInfo;
    }

}
