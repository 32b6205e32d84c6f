// Stands in for support-fragment's FragmentTransaction (obfuscated name as): operations run at commit.
package android.support.v4.app;

import java.util.ArrayList;

public class as {
    private static final int REPLACE = 0, DETACH = 1, ATTACH = 2;

    private static final class Op {
        final int cmd;
        final Fragment f;
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment f) {
            this.cmd = cmd;
            this.f = f;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;

    as(FragmentManager manager) {
        this.manager = manager;
    }

    public as b(Fragment f, String tag) {
        f.tag = tag;
        ops.add(new Op(REPLACE, f));
        return this;
    }

    public as b(Fragment f) {
        ops.add(new Op(DETACH, f));
        return this;
    }

    public as c(Fragment f) {
        ops.add(new Op(ATTACH, f));
        return this;
    }

    /**
     * The name is ignored here.
     */
    public as a(String name) {
        addToBackStack = true;
        return this;
    }

    public int d() {
        return e();
    }

    /**
     * Runs every operation at once and returns 0. The support library schedules the operations and
     * returns the back stack id, or -1 when the transaction is not added to it.
     */
    public int e() {
        for (Op op : ops) {
            if (op.cmd == REPLACE) {
                for (Fragment old : new ArrayList<>(manager.added))
                    if (old.view != null) {
                        manager.detach(old);
                        manager.added.remove(old);
                        op.replaced.add(old);
                    }
                manager.added.add(op.f);
                manager.attach(op.f);
            } else if (op.cmd == DETACH) {
                manager.detach(op.f);
            } else {
                manager.attach(op.f);
            }
        }
        if (addToBackStack)
            manager.backStack.add(this);
        return 0;
    }

    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            if (op.cmd == REPLACE) {
                manager.detach(op.f);
                manager.added.remove(op.f);
                for (Fragment old : op.replaced) {
                    manager.added.add(old);
                    manager.attach(old);
                }
            } else if (op.cmd == DETACH) {
                manager.attach(op.f);
            } else {
                manager.detach(op.f);
            }
        }
    }
}
