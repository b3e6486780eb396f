package lorvabex.fragment

class OutletBreakdownResetHandler(
    private val fragment: ReportingOutletBreakdownFragment
) : Function1<Int, Unit> {

    /**
     * The retry argument is ignored; the breakdown is always refetched with null.
     */
    override fun invoke(p1: Int) {
        fragment.fetchBreakdown(null)
    }
}
