// Stand-in for MCP's MethodsReturnNonnullByDefault annotation.
package mcp;

import java.lang.annotation.Documented;

@Documented
public @interface MethodsReturnNonnullByDefault {
}
