// Stand-in for com.google.firebase.database.MutableData (Firebase Realtime Database SDK, not served
// here): the data a transaction handler reads and changes before it is written back.
package com.google.firebase.database;

import java.util.List;

public class MutableData {
    final MutableData root;
    private final List<String> path;
    Object node;

    MutableData(Object node) {
        this.root = this;
        this.path = java.util.Collections.emptyList();
        this.node = node;
    }

    private MutableData(MutableData root, List<String> path) {
        this.root = root;
        this.path = path;
    }

    public MutableData child(String pathString) { return new MutableData(root, Tree.join(path, Tree.split(pathString))); }

    public Object getValue() { return Tree.toJava(Tree.get(root.node, path)); }

    public void setValue(Object value) { root.node = Tree.set(root.node, path, 0, Tree.of(value)); }
}
