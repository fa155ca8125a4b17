package filter;

/** Stand-in for GPUImage's GPUImageFilter, the base of every effect (it cannot render here). */
public class FilterBase {
}
