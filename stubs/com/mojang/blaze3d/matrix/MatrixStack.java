// Stand-in for Minecraft's matrix stack: only passed along here.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
